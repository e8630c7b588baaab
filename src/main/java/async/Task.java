/*
 * One-method contract: execute takes no arguments and returns an untyped Object.
 */
package async;

public interface Task {
    Object execute();
}
