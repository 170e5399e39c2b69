/*
 * Reacts to a view size change by giving the new width and height to the canvas controller. When
 * the controller's viewport then has a positive width and height, it reloads the presenter's
 * current page and passes the resulting editor to a ControllerUpdateHandler. The old width and
 * height are ignored.
 */
package app.mivinix.editor;

import app.geometry2.ScreenFactor;

import com.galvivel.app.mivinix.MainActivity;

public final class SizeChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object width, Object height, Object oldWidth, Object oldHeight) {
        // Arguments arrive boxed; any Number is accepted, and intValue truncates fractional
        // values.
        int widthInt = ((Number) width).intValue();
        int heightInt = ((Number) height).intValue();
        activity.getCanvasController().setViewSize(widthInt, heightInt);
        ScreenFactor viewPort = this.activity.getCanvasController().viewport;
        float zero = 0.0F;

        // the page is reopened only once the view port has a real size
        if (viewPort.viewPortWidth > zero && viewPort.viewPortHeight > zero) {
            EditorPresenter presenter = this.activity.getMyController();
            presenter.loadPage(false, presenter.pageUuid, new ControllerUpdateHandler(this));
        }
        return kotlin.Unit.INSTANCE;
    }

    public SizeChangeHandler(MainActivity activity) {
        super(4);
        this.activity = activity;
    }
}
