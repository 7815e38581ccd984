package com.belvinix.players.utils.lzy

import android.content.Context
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionUtils {

    /**
     * Runs doSomething once every permission is granted (asking for the missing ones first);
     * on a refusal shows deniedMessage. The request code is XXPermissions' own business.
     */
    fun tryToDoSomethingWithCheckPermissionAndCode(context: Context, permissions: Array<String>, requestCode: Int,
                                                   deniedMessage: String, doSomething: () -> Unit) {
        XXPermissions.with(context).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) doSomething()
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                Toast.makeText(context, deniedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
