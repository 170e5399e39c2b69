package app.mivinix.editor;

/**
 * The pen controller a sonar activity holds; SonarPenController is the one implementation.
 */
public interface PenController {
}
