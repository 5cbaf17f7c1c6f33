// Stand-in for an R8-renamed androidx.activity class (androidx.activity.n_2, no served class of that name); only its
// type is used.
package androidx.activity;

public class n_2 {
}
