// Stand-in for an R8-renamed settings library class (j7.g_2); only its type is used.
package j7;

public class g_2 {
}
