/*
 * Single-method interface, so implementers can supply it as a lambda.
 */
package app.canvas;

import app.input.event.EditAction;

/**
 * Receives edit actions.
 */
public interface StrokeSelectionListener {

    void onEvent(EditAction action);
}
