/*
 * An empty interface that declares no methods; it only gives implementers a common type.
 */
package app.export;

public interface CommandSink {
}
