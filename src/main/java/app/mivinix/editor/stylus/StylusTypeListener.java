package app.mivinix.editor.stylus;

/**
 * A listener of the pen chooser dialog; the dialog hands the chosen pen type to its host.
 */
public interface StylusTypeListener {
}
