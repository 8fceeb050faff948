/*
 * Wraps three recipe endpoints, called through getApiWithoutToken, in asynchronous calls that
 * report through a BaseCallback. Each method first calls onLoading and then enqueues the request.
 * A transport failure goes to onError with the original Throwable. An unsuccessful HTTP status or
 * an empty body goes to onError as a bare Throwable, so callers cannot tell these cases apart from
 * the error alone. Only a successful response with a non-null body reaches onSuccess.
 */
package uz.orzon.rest.services

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.recipe.Recipe
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.rest.callback.BaseCallback

object RecipeRestService : BaseRestService() {

    fun getRecipeCategoryList(callback: BaseCallback<RecipeCategory.ListModel>) {
        callback.onLoading()
        getApiWithoutToken().getRecipeCategoryList().enqueue(object : Callback<RecipeCategory.ListModel> {
            override fun onFailure(call: Call<RecipeCategory.ListModel>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<RecipeCategory.ListModel>,
                response: Response<RecipeCategory.ListModel>
            ) {
                // Both checks are needed because a 2xx response can still have no body; body() is
                // read a second time with !!, which relies on the null check just made.
                if (response.isSuccessful && response.body() != null)
                    callback.onSuccess(response.body()!!)
                else
                    callback.onError(Throwable())
            }
        })
    }

    fun getRecipeList(categoryId: String, callback: BaseCallback<Recipe.ListModel>) {
        callback.onLoading()
        getApiWithoutToken().getRecipeList(categoryId).enqueue(object : Callback<Recipe.ListModel> {
            override fun onFailure(call: Call<Recipe.ListModel>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Recipe.ListModel>, response: Response<Recipe.ListModel>) {
                if (response.isSuccessful && response.body() != null)
                    callback.onSuccess(response.body()!!)
                else
                    callback.onError(Throwable())
            }
        })
    }

    /**
     * Both identifiers are forwarded to the API call, and the callback gets the same loading,
     * success and error sequence as in the list methods.
     */
    fun getRecipe(categoryId: String, recipeId: String, callback: BaseCallback<Recipe.DetailModel>) {
        callback.onLoading()
        getApiWithoutToken().getRecipe(categoryId, recipeId).enqueue(object : Callback<Recipe.DetailModel> {
            override fun onFailure(call: Call<Recipe.DetailModel>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Recipe.DetailModel>, response: Response<Recipe.DetailModel>) {
                if (response.isSuccessful && response.body() != null)
                    callback.onSuccess(response.body()!!)
                else
                    callback.onError(Throwable())
            }
        })
    }
}
