/*
 * Runs one of nine setups, chosen by kind, when invoked as a no-argument function, casting source
 * to whatever that branch needs. Kind 0 records a file path in a shared set under a lock. Kinds 1
 * to 4 build a view model, a compiled SQL statement, an open helper or a y3.f_2 object. Kinds 5 to
 * 7 inflate and bind activity layouts. Kind 8, and any other kind, returns a certificate list. The
 * caller must pair each kind with a source of the matching type, or the cast throws
 * ClassCastException.
 */
package app.factory

import android.database.sqlite.SQLiteOpenHelper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.m0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalreza.kowwu.peoyw.R
import com.dalreza.kowwu.peoyw.frontsq.DetailsActivity
import com.dalreza.kowwu.peoyw.frontsq.ServerActivity
import com.dalreza.kowwu.peoyw.frontsq.SqSetActivity
import app.binding.DetailsBinding
import layouts.ServerBinding
import layouts.SettingsBinding as SetBinding
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

/**
 * Both fields are fixed at construction, so one instance always runs the same branch on the same
 * source each time it is invoked.
 */
class ComponentFactory(
    val kind: Int,
    val source: Any
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 to 8 each return from inside the when; only an unmatched kind reaches the return
     * after it.
     */
    override fun invoke(): Any? {
        when (kind) {
            //校验同一文件只有一个活动的DataStore
            0-> return ((source as l0_2).a.invoke() as File).apply {
                val filePath = absolutePath
                // The lock on l0_2.k makes the check and the add one step, so two threads with the
                // same path cannot both pass the check.
                synchronized(l0_2.k) {
                    val activeFilesSet = l0_2.j
                    // A path already in the set makes check throw IllegalStateException with the
                    // message below, and nothing is added.
                    check(!activeFilesSet.contains(filePath)) {
                        "There are multiple DataStores active for the same file: $this. You should " +
                                "either maintain your DataStore as a singleton or confirm that there is " +
                                "no two DataStore's active on the same file (by confirming that the scope" +
                                " is cancelled)."
                    }

                    // Nothing in this method removes the path, so a second call for the same file
                    // keeps failing until other code takes it out.
                    activeFilesSet.add(filePath)
                }
            }
            //获取SavedStateHandlesVM
            1-> {
                val owner = source as ViewModelStoreOwner
                // One initializer, keyed by the m0_2 class, is spread as varargs into e1.c_2 to
                // form the factory.
                val initializers = ArrayList<e1.e_2>()
                initializers.add(e1.e_2(m0_2::class.java))
                val factory = e1.c_2(*initializers.toTypedArray())
                // The fixed key string goes to o along with the class, and the result is cast to
                // m0_2.
                return f.d_2(owner, factory)
                    .o(m0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as m0_2
            }
            //编译SQL语句
            2-> {
                val statement = source as j.d_2
                // The SQL text is read from the statement before any call is made on its database.
                val sql = statement.m()
                val database = statement.a as s1.x_2
                // database.a() and then database.b() run before the g().a0().u chain compiles the
                // SQL, so keep these calls in this order.
                database.a()
                database.b()
                return database.g().a0().u(sql)
            }
            //创建数据库打开帮助类
            3-> {
                val openHelper = source as x1.g_2
                // The no-backup directory is used only when a name is present and d is true. For
                // example, b = "app.db" with d = true yields an absolute path inside
                // noBackupFilesDir. Otherwise b is passed through as it is, even when it is null.
                val helper: SQLiteOpenHelper = if (openHelper.b != null && openHelper.d) {
                    val noBackupFilesDir = openHelper.a.noBackupFilesDir
                    val file = File(noBackupFilesDir, openHelper.b)
                    x1.f_2(openHelper.a, file.absolutePath, j.h_2(8, null), openHelper.c, openHelper.F)
                } else {
                    x1.f_2(openHelper.a, openHelper.b, j.h_2(8, null), openHelper.c, openHelper.F)
                }
                // The write-ahead logging flag H is applied after construction, on both paths.
                helper.setWriteAheadLoggingEnabled(openHelper.H)
                return helper
            }
            // The constant 1 and the cast source are the only inputs to y3.f_2.
            4-> return y3.f_2(1, source as z3.e0_2)
            //创建详情界面
            5-> {
                // The layout is inflated with no parent and attachToRoot false, so the root stays
                // detached and is later cast to RelativeLayout.
                val view = (source as DetailsActivity).layoutInflater
                    .inflate(R.layout.activity_details, null, false)
                // missingId is set before each lookup, so a failure names the first absent view.
                // For example, if back is found but de_add_layout is not, the message holds the
                // resource name of de_add_layout.
                var missingId = R.id.back
                val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView?
                if (back != null) {
                    missingId = R.id.de_add_layout
                    val addLayout = ViewBindings.findChildViewById(view, R.id.de_add_layout) as LinearLayout?
                    if (addLayout != null) {
                        missingId = R.id.de_lo_layout
                        val loLayout = ViewBindings.findChildViewById(view, R.id.de_lo_layout) as LinearLayout?
                        if (loLayout != null) {
                            missingId = R.id.de_state
                            val state = ViewBindings.findChildViewById(view, R.id.de_state) as ImageView?
                            if (state != null) {
                                missingId = R.id.de_text
                                val text = ViewBindings.findChildViewById(view, R.id.de_text) as TextView?
                                if (text != null) {
                                    missingId = R.id.de_title
                                    val title = ViewBindings.findChildViewById(view, R.id.de_title) as TextView?
                                    if (title != null) {
                                        missingId = R.id.sq_native
                                        val nativeContainer = ViewBindings.findChildViewById(view, R.id.sq_native) as FrameLayout?
                                        if (nativeContainer != null) {
                                            // The root cast throws ClassCastException if the
                                            // layout's root view is not a RelativeLayout.
                                            return DetailsBinding(
                                                view as RelativeLayout, back, addLayout, loLayout,
                                                state, text, title, nativeContainer
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup returned null, and getResourceName turns
                // missingId into a readable name.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
            //创建服务器列表界面
            6-> {
                val view = (source as ServerActivity).layoutInflater
                    .inflate(R.layout.activity_server, null, false)
                // Only two views are needed here, checked in order: back, then
                // server_recyclerview.
                var missingId = R.id.back
                val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView?
                if (back != null) {
                    missingId = R.id.server_recyclerview
                    val recyclerView = ViewBindings.findChildViewById(view, R.id.server_recyclerview) as RecyclerView?
                    if (recyclerView != null) {
                        return ServerBinding(view as RelativeLayout, back, recyclerView)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
            //创建设置界面
            7-> {
                val view = (source as SqSetActivity).layoutInflater
                    .inflate(R.layout.activity_set, null, false)
                var missingId = R.id.back
                val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView?
                if (back != null) {
                    missingId = R.id.de_state
                    // de_state and set_title are looked up only to prove they exist. Neither is
                    // passed to SetBinding.
                    if ((ViewBindings.findChildViewById(view, R.id.de_state) as ImageView?) != null) {
                        missingId = R.id.set_title
                        if ((ViewBindings.findChildViewById(view, R.id.set_title) as TextView?) != null) {
                            missingId = R.id.sq_privacy
                            val privacy = ViewBindings.findChildViewById(view, R.id.sq_privacy) as LinearLayout?
                            if (privacy != null) {
                                missingId = R.id.sq_rate
                                val rate = ViewBindings.findChildViewById(view, R.id.sq_rate) as LinearLayout?
                                if (rate != null) {
                                    missingId = R.id.sq_share
                                    val share = ViewBindings.findChildViewById(view, R.id.sq_share) as LinearLayout?
                                    if (share != null) {
                                        // SetBinding receives the root and four views; the two
                                        // views checked only for presence are left out.
                                        return SetBinding(view as RelativeLayout, back, privacy, rate, share)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }
            //返回证书列表
            8-> return certificates()
        }
        // Any kind outside 0–8 also ends here, so source must then be an okhttp3.Connection.
        return certificates()
    }

    /**
     * For kind 8 the same list object is returned. Otherwise map builds a new list, and a cast
     * that fails throws ClassCastException.
     */
    fun certificates(): List<*> {
        // For kind 8 the list is returned as given, and its elements are not checked. Otherwise the
        // handshake must be non-null (!! throws), and every element must be an X509Certificate.
        return if (kind==8) source as List<*>
        else (source as okhttp3.Connection).handshake()!!.peerCertificates.map { it as X509Certificate }
    }
}
