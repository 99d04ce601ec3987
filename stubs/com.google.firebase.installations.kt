// Stand-in for Firebase Installations' registrar: the installations component of the container's app.
package com.google.firebase.installations

object FirebaseInstallationsRegistrar {
    data class Installations(val appKey: String)

    /**
     * Keeps only the app key, unlike Firebase's full FirebaseInstallations.
     */
    fun a(container: z3.c_2): Any = Installations((container.a(f6.g_2::class.java) as f6.g_2).f())
}
