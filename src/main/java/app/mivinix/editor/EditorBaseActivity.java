/*
 * Keeps the editor's screen mode and switches between the editor and three overlays: a now-loading
 * view, a page finder and a trashcan. Each overlay's show method first pops the whole fragment
 * back stack, then adds its fragment under a tag and records the new mode. The overlays therefore
 * replace one another rather than stacking. showEditor adds nothing; it pops the stack and
 * refreshes the editor. The back key and cancelProgress return to the editor through the same mode
 * checks.
 */
package app.mivinix.editor;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import app.canvas.ActivityCallbacks;

import com.galvivel.app.mivinix.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class EditorBaseActivity extends CloudTransferActivity implements ActivityCallbacks {
    /**
     * Starts as EDITOR. The show methods here set it after their commit, and every is* check reads
     * it.
     */
    public EditorMode mode = EditorMode.EDITOR;

    public final boolean isEditorMode() {
        return this.mode == EditorMode.EDITOR;
    }

    public final boolean isNowLoadingMode() {
        return this.mode == EditorMode.EDITOR_NOW_LOADING;
    }

    public final boolean isFinderMode() {
        return this.mode == EditorMode.FINDER;
    }

    public final boolean isFinderOrTrashcanMode() {
        EditorMode currentMode = this.mode;
        return currentMode == EditorMode.FINDER || currentMode == EditorMode.TRASHCAN;
    }

    public final boolean isTrashcanMode() {
        return this.mode == EditorMode.TRASHCAN;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while loading. From the finder or trashcan it returns to the editor
        // and then calls handleBack. Only in editor mode does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.isNowLoadingMode()) {
                return true;
            }

            if (!this.isEditorMode()) {
                this.showEditor();
                this.handleBack();
                return true;
            }

            if (this.isEditorMode()) {
                return super.onKeyDown(keyCode, event);
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public final void showTrashcan() {
        if (this.isTrashcanMode()) {
            return;
        }

        clearBackStack();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
        // The trashcan goes into main_container, while the now-loading view goes into container.
        transaction.add(R.id.main_container, this.getTrashcanFragment(), "TRASHCAN");
        transaction.addToBackStack(null);
        transaction.commit();
        this.mode = EditorMode.TRASHCAN;
    }

    public abstract TrashcanFragment getTrashcanFragment();

    /**
     * Acts only while loading; it returns to editor mode through showEditor.
     */
    @Override
    public void cancelProgress() {
        if (!this.isNowLoadingMode()) {
            return;
        }

        this.showEditor();
    }

    @Override
    public void showEditor() {
        if (this.isEditorMode()) {
            return;
        }

        clearBackStack();
        this.mode = EditorMode.EDITOR;
        this.refreshEditor();
        // Leaving an overlay also disables the tool view's delete control and drops the temporary
        // group selection.
        this.getToolView2().disableDelete();
        this.getBackgroundEditorView2().getClearTmpGroupSelection().invoke();
    }

    public abstract void handleBack();

    @Override
    public void showNowLoading() {
        // Loading can only start from editor mode, so it never covers the finder or the trashcan.
        if (this.isEditorMode() && !this.isNowLoadingMode()) {
            clearBackStack();
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
            transaction.add(R.id.container, this.getNowLoadingFragment(), "NOWLOADING");
            transaction.addToBackStack(null);
            transaction.commit();
            this.mode = EditorMode.EDITOR_NOW_LOADING;
        }
    }

    public abstract NowLoadingFragment getNowLoadingFragment();

    @Override
    public void showFinder() {
        // The finder can open from the editor or the trashcan, but not while loading.
        if (!this.isFinderMode() && !this.isNowLoadingMode()) {
            clearBackStack();
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
            transaction.add(R.id.main_container, this.getFinderFragment(), "FINDER");
            transaction.addToBackStack(null);
            transaction.commit();
            this.mode = EditorMode.FINDER;
        }
    }

    public abstract PageFinderFragment getFinderFragment();

    public final void clearBackStack() {
        FragmentManager fm = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "fm");
        // The count is read once and popBackStack is called that many times, so a count of 2
        // queues two pops. Each call only queues a pop, and the entries go when the fragment
        // manager runs its pending work. The loop index itself is discarded.
        int backStackSize = fm.getBackStackEntryCount();

        if (backStackSize > 0) {
            Iterator iter = RangesKt.until(0, backStackSize).iterator();
            while (iter.hasNext()) {
                ((IntIterator) iter).nextInt();
                fm.popBackStack();
            }
        }
    }
}
