/*
 * A bottom sheet that shows a list of cart items above a message and two buttons, and reports the
 * user's choice as a Boolean. newInstance packs a title, the items and two button texts into the
 * arguments. providePresenter unpacks them into presenter.init. The three show methods each reuse
 * the same message view, two buttons and recycler, and each wires the buttons either to the
 * presenter or straight to resultListener. resultListener must be set through setOnResultListener
 * before the sheet starts, or onStart closes it at once.
 */
package ru.obterel.android.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapter.CartAdapter
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import app.catalog3.CartItem
import app.di2.CartInjector
import app.di2.MainInjector
import app.di2.SelectDeliveryInjector
import app.domain.model.CartItem2
import app.domain.model.IngredientChange
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentStopListBinding
import ru.obterel.android.presenter.StopListPresenter
import app.view.ItemListView

class StopListDialog : ThemedBottomSheet(), ItemListView {

    /**
     * Filled by dependency injection in onCreate, not built by Moxy; providePresenter hands this
     * same instance back after initialising it.
     */
    @InjectPresenter
    lateinit var presenter: StopListPresenter

    override fun getLayoutResId(): Int? = R.layout.fragment_stop_list

    private val binding by viewBinding(FragmentStopListBinding::bind)

    override fun getDialogHeight() = 75

    /**
     * Starts empty; updateItems replaces its rows each time one of the show methods runs.
     */
    private val adapter = CartAdapter(emptyList())

    /**
     * This is a plain field, not saved in the arguments, so a recreated dialog has it null and
     * dismisses itself in onStart. The !! calls below throw if it is still null when a button or
     * navigateToMenu fires.
     */
    private var resultListener: ((Boolean) -> Unit)? = null

    private var dismissListener2: (() -> Unit)? = null

    fun setOnResultListener(listener: (Boolean) -> Unit) {
        resultListener = listener
    }

    @ProvidePresenter
    fun providePresenter(): StopListPresenter {

        // With no arguments the presenter is returned uninitialised. With arguments, every key
        // must be present, because each read is forced with !! and throws on a missing value.
        arguments?.apply {
            val title = getString(Extra.TITLE)!!
            // The array was stored from a List<CartItem> in newInstance, so each element is cast
            // back to CartItem.
            val items = getParcelableArray(Extra.ITEMS)!!
                .map { it as CartItem }
                .toList()
            val okButton = getString(Extra.OK_BUTTON)!!
            val cancelButton = getString(Extra.CANCEL_BUTTON)!!

            presenter.init(title, items, okButton, cancelButton)
        }

        return presenter
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Components are checked in a fixed order, and the first one found injects the dialog, so
        // SelectDeliveryInjector wins over CartInjector and MainInjector when several exist. If
        // none exists, creation fails.
        when {
            hasComponent(SelectDeliveryInjector::class.java) ->
                getComponent(SelectDeliveryInjector::class.java).injectStopListFlow(this)
            hasComponent(CartInjector::class.java) ->
                getComponent(CartInjector::class.java).injectStopList(this)
            hasComponent(MainInjector::class.java) ->
                getComponent(MainInjector::class.java).injectStopListMain(this)
            else -> throw IllegalStateException("Unknown component StopListDialog")
        }

        // Injection runs first so the lateinit presenter is set before the base onCreate, since
        // providePresenter returns that field.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // without a result listener the dialog is closed
        if (resultListener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener2?.invoke()
        super.onDismiss(dialog)
    }

    private fun setupViews() {
        with(binding) {
            // setup recycler
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.isNestedScrollingEnabled = false
            recycler.adapter = this@StopListDialog.adapter
            // setup dialog: the back key is consumed
            dialog?.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    /**
     * Passes the flag to the caller and then closes the sheet; it throws if no result listener was
     * set.
     */
    override fun navigateToMenu(isNavigateToMenu: Boolean) {
        resultListener!!.invoke(isNavigateToMenu)
        dismiss()
    }

    /**
     * items must be non-empty, because the message is taken from the first item's comment.
     */
    override fun showItemList(items: List<CartItem2>) {
        with(binding) {
            // The confirm button calls complete(true, false) and the clear button calls
            // complete(false, false). The message falls back to the default string when the first
            // item's comment is null.
            confirmButton.setText(getString(R.string.stop_list_menu_button))
            clearButton.setText(getString(R.string.stop_list_order_button))
            confirmButton.visibility = View.VISIBLE
            clearButton.visibility = View.VISIBLE
            stopListMessage.text = if (items[0].comment != null) items[0].comment else getString(R.string.stop_list_dialog_message)
            confirmButton.setOnClickListener { presenter.complete(true, false) }
            clearButton.setOnClickListener { presenter.complete(false, false) }
        }
        updateItems(items)
    }

    /**
     * Both buttons report straight to resultListener, with true for ok and false for cancel,
     * without going through the presenter and without dismissing the sheet.
     */
    override fun showItemsDialog(items: List<CartItem2>, title: String, okText: String, cancelText: String) {
        with(binding) {
            confirmButton.text = okText
            clearButton.text = cancelText
            confirmButton.visibility = View.VISIBLE
            clearButton.visibility = View.VISIBLE
            stopListMessage.text = title
            confirmButton.setOnClickListener { resultListener!!.invoke(true) }
            clearButton.setOnClickListener { resultListener!!.invoke(false) }
        }
        updateItems(items)
    }

    /**
     * Confirm passes mes.data() to the presenter, while cancel calls complete(true, true).
     */
    override fun showItemsMessage(items: List<CartItem2>, mes: IngredientChange) {
        with(binding) {
            confirmButton.setText(R.string.ingredient_agreement_confirm)
            clearButton.setText(R.string.ingredient_agreement_cancel)
            confirmButton.visibility = View.VISIBLE
            clearButton.visibility = View.VISIBLE
            stopListMessage.text = mes.text()
            confirmButton.setOnClickListener { presenter.confirmIngredientChange(mes.data()) }
            clearButton.setOnClickListener { presenter.complete(true, true) }
        }
        updateItems(items)
    }

    /**
     * A null or empty list only hides the recycler; the adapter keeps its previous rows.
     */
    private fun updateItems(items: List<CartItem2>?) {
        if (items.isNullOrEmpty()) {
            binding.recycler.visibility = View.GONE
        } else {
            with(binding) {
                recycler.visibility = View.VISIBLE
                adapter.updateItems(items)
            }
        }
    }

    /**
     * These are Bundle keys shared by newInstance, which writes them, and providePresenter, which
     * reads them; a mismatch makes the !! reads throw.
     */
    private object Extra {
        const val TITLE = "ru.dvfx.upsushi.STOP_LIST_TITLE"
        const val ITEMS = "ru.dvfx.upsushi.STOP_LIST_ITEMS"
        const val OK_BUTTON = "ru.dvfx.upsushi.CATALOG_STOP_LIST_OK"
        const val CANCEL_BUTTON = "ru.dvfx.upsushi.STOP_LIST_CANCEL"
    }

    companion object StopListDialogFactory {

        /**
         * The values go into arguments rather than fields, so they survive recreation of the
         * fragment; the items are stored as a Parcelable array.
         */
        fun newInstance(
            title: String,
            items: List<CartItem>,
            confirmText: String,
            cancelText: String
        ): StopListDialog {

            return StopListDialog()
                .apply {
                    val args = Bundle()
                        .apply {
                            putString(Extra.TITLE, title)
                            putParcelableArray(Extra.ITEMS, items.toTypedArray())
                            putString(Extra.OK_BUTTON, confirmText)
                            putString(Extra.CANCEL_BUTTON, cancelText)
                        }
                    arguments = args
                }
        }
    }
}
