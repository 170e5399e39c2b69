/*
 * Hosts two dialogs for an activity: a single-choice pen chooser and a yes/no confirmation that
 * empties the trashcan. showPenChooser passes the title and OK label to PenChooserDialog through
 * its arguments. On OK, the dialog gives the chosen PenType to each listener's
 * host.applyStylusType, which forwards it to the subclass's onPenTypeSelected. requestEmptyTrash
 * and showConfirmDialog pass a title and HTML message to EmptyTrashcanDialog in the same way. Its
 * ConfirmDialog base sends the positive button to invokeOnPositive and any other button to
 * invokeOnNegative. Both dialogs read their arguments in onCreateDialog, so the arguments must be
 * set before show.
 */
package app.mivinix.editor

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.Html
import app.mivinix.db.CommandRepositoryImpl
import app.mivinix.db.PageRepository
import app.mivinix.editor.stylus.StylusTypeListener
import com.galvivel.app.mivinix.MainActivity
import com.galvivel.app.mivinix.R

abstract class DialogHostActivity : FullscreenActivity() {
    fun showPenChooser(listener: StylusTypeListener) {
        // The listener is added before show, so it is in the list by the time OK is pressed.
        PenChooserDialog().let { dialog ->
            dialog.listeners.add(listener)
            // The keys "title" and "ok" must match the ones onCreateDialog reads back with
            // arguments!!.
            dialog.arguments = Bundle().apply {
                putString(
                    "title",
                    getString(R.string.d_title_pen_chooser)
                )
                putString(
                    "ok",
                    getString(R.string.label_ok)
                )
            }
            dialog.show(supportFragmentManager, "pen-chooser-dialog")
        }
    }

    /** The pen chooser's choice, applied by the concrete activity. */
    fun applyStylusType(stylusType: PenType) = onPenTypeSelected(stylusType)

    /**
     * Implemented by the concrete activity to act on a chosen pen; it is reached only through
     * applyStylusType.
     */
    abstract fun onPenTypeSelected(penType: PenType)

    /**
     * A single-choice list of pen types with one OK button; the tapped row is kept and applied
     * only when OK is pressed.
     */
    class PenChooserDialog : DialogFragment(),
            DialogInterface.OnClickListener {
        // onClick casts each entry to StylusTypeCallback, so only such instances may be added.
        val listeners = mutableListOf<StylusTypeListener>()
        // Stays null until a row is tapped; onClick then falls back to the stored preference.
        private var selectedStylus: PenType? = null
        // Filled on the first call of getPenOptions and reused after that.
        private var penOptions: Array<PenOption>? = null
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val title = arguments!!.getString("title")
            val ok = arguments!!.getString("ok")
            val builder = AlertDialog.Builder(requireActivity()).also {
                it.setTitle(title)
            }
            // The stored preference, or FINGER if none is stored, decides which row starts
            // checked. For example, a stored SONAR_PEN checks index 2. A type that matches no
            // option leaves index 0 checked.
            StylusPreferences.getStylusType(
                this.requireContext(), PenType.FINGER
            ).let { stylusType ->
                var selectedIndex = 0
                // Labels are built in getPenOptions order, so a row index maps straight back to
                // its PenType in the click handler.
                arrayOfNulls<CharSequence>(getPenOptions().size).also {
                    for(i in it.indices) {
                        it[i] = getPenOptions()[i].label
                        if(getPenOptions()[i].stylusType == stylusType) {
                            selectedIndex = i
                        }
                    }
                    // remembers the chosen item until the positive button is pressed
                    builder.setSingleChoiceItems(
                        it, selectedIndex, DialogInterface.OnClickListener { _, which ->
                            selectedStylus = getPenOptions()[which].stylusType
                        }
                    )
                }
            }
            // There is only a positive button, and the dialog itself is its listener, so onClick
            // applies the choice.
            builder.setPositiveButton(ok, this)
            return builder.create()
        }

        // Uses the tapped choice, or the stored preference if nothing was tapped, so pressing OK
        // without touching the list reapplies the current type.
        override fun onClick(dialog: DialogInterface, which: Int) {
            (selectedStylus ?: StylusPreferences.getStylusType(
                requireContext(), PenType.FINGER
            )).let { stylusType ->
                listeners.forEach { listener ->
                    (listener as StylusTypeCallback).host.applyStylusType(stylusType)
                }
            }
        }

        // The order FINGER, S_PEN, SONAR_PEN sets the row indices used by both the list and the
        // click handler.
        private fun getPenOptions(): Array<PenOption> {
            if(this.penOptions == null) {
                penOptions = arrayOf(
                    PenOption(
                        PenType.FINGER,
                        this.getString(R.string.pen_item_finger)
                    ),
                    PenOption(
                        PenType.S_PEN,
                        this.getString(R.string.pen_item_native_stylus)
                    ),
                    PenOption(
                        PenType.SONAR_PEN,
                        this.getString(R.string.pen_item_sonar_pen)
                    )
                )
            }
            return penOptions!!
        }

        /** DialogChoiceListener's way in: the options in list order, and the choice kept until OK. */
        companion object {
            @JvmStatic
            fun penOptionsOf(dialog: PenChooserDialog) = dialog.getPenOptions()

            @JvmStatic
            fun setSelectedStylus(dialog: PenChooserDialog, stylusType: PenType) {
                dialog.selectedStylus = stylusType
            }
        }
    }

    /**
     * One row of the pen chooser: the type that gets applied and the text shown for it.
     */
    class PenOption(@JvmField val stylusType: PenType, val label: String)

    interface ConfirmListener
    /**
     * A confirmation dialog whose positive button empties the trash through each listener's
     * fragment.
     */
    class EmptyTrashcanDialog : ConfirmDialog() {
        /**
         * Both outcome handlers cast every entry to EmptyTrashcanCallback.
         */
        val listeners = mutableListOf<ConfirmListener>()
        fun addListener(listener: ConfirmListener) {
            listeners.add(listener)
        }

        override fun invokeOnPositive() {
            // For each listener, the repository's trashcan is emptied, the returned page UUIDs are
            // deleted through the activity's command repository, and then the fragment's grid is
            // refreshed.
            listeners.forEach { listener ->
                val callback = listener as EmptyTrashcanCallback
                val pageUuids = (TrashcanFragment.pageManagerOf(
                    callback.fragment
                ) as PageRepository).emptyTrashcan()
                ((callback.fragment.activity as MainActivity).commandRepository() as CommandRepositoryImpl).deletePages(
                    pageUuids
                )
                callback.fragment.pageAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Per ConfirmDialog.onClick, every button other than positive ends up here.
         */
        override fun invokeOnNegative() {
            listeners.forEach { listener ->
                (listener as EmptyTrashcanCallback).onCancel()
            }
        }
    }

    /**
     * Public wrapper around the protected showEmptyTrashcanConfirm.
     */
    fun requestEmptyTrash(listener: ConfirmListener) = showEmptyTrashcanConfirm(listener)

    protected fun showEmptyTrashcanConfirm(listener: ConfirmListener) {
        showConfirmDialog(
            listener,
            getString(R.string.d_title_confirm_empty_trashcan),
            getString(R.string.d_msg_confirm_empty_trashcan)
        )
    }

    /**
     * Always builds an EmptyTrashcanDialog, so a positive answer empties the trashcan whatever
     * title and message are passed.
     */
    protected fun showConfirmDialog(
        listener: ConfirmListener,
        title: String,
        msg: String
    ) {
        EmptyTrashcanDialog().also { dialog ->
            dialog.addListener(listener)
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", msg)
            }
            dialog.show(supportFragmentManager, "empty_trashcan_confirm_dialog")
        }
    }

    /**
     * Base class for yes/no dialogs; onCreateDialog and onClick are final, so subclasses supply
     * only the two outcome handlers.
     */
    abstract class ConfirmDialog : DialogFragment(),
            DialogInterface.OnClickListener {
        final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val title = arguments!!.getString("title")
            val msg = arguments!!.getString("message")
            val builder = AlertDialog.Builder(requireActivity()).also {
                it.setTitle(title)
                // The message may contain HTML. The overload with FROM_HTML_MODE_LEGACY exists
                // from API 24 (N); older versions use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.setMessage(
                            Html.fromHtml(
                                    msg,
                                    Html.FROM_HTML_MODE_LEGACY
                            )
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.setMessage(Html.fromHtml(msg))
                }
            }
            builder.setPositiveButton(
                R.string.yes_label,
                this
            )
            builder.setNegativeButton(
                R.string.no_label,
                this
            )
            return builder.create()
        }

        /**
         * Only BUTTON_POSITIVE counts as yes; the negative button and any other code count as no.
         */
        final override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                invokeOnPositive()
            } else {
                invokeOnNegative()
            }
        }

        abstract protected fun invokeOnNegative()

        abstract protected fun invokeOnPositive()
    }
}
