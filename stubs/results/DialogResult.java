// Stand-in for an outside SDK's dialog result type (not on the class path); only its type is used.
package results;

public class DialogResult {
}
