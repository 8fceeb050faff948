/*
 * Moxy presenter binder for CategoryListFragment, registering a single field binding for the
 * fragment's presenter property. Moxy calls providePresenter to create a CategoryListPresenter,
 * then calls bind to assign it to the lateinit field. The field is read as soon as the fragment's
 * view is created, so this binding has to run before then.
 */
package uz.orzon.ui.category

class `CategoryListFragment$$PresentersBinder` : moxy.PresenterBinder<CategoryListFragment>() {
  override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in CategoryListFragment>> {
    return mutableListOf<moxy.presenter.PresenterField<in CategoryListFragment>>().apply {
      add(PresenterBinder())
    }
  }

  /**
  * Helper for creating [presenter][moxy.presenter.InjectPresenter] field for [uz.orzon.ui.category.CategoryListFragment]
  */
  inner class PresenterBinder : moxy.presenter.PresenterField<uz.orzon.ui.category.CategoryListFragment>("presenter", null, uz.orzon.ui.category.CategoryListPresenter::class.java) {
    override fun bind(target: uz.orzon.ui.category.CategoryListFragment, presenter: moxy.MvpPresenter<*>) {
      target.presenter = presenter as uz.orzon.ui.category.CategoryListPresenter
    }

    override fun providePresenter(target: uz.orzon.ui.category.CategoryListFragment): moxy.MvpPresenter<*> {
      return uz.orzon.ui.category.CategoryListPresenter()
    }
  }
}
