// Stand-in for Firebase's Kotlin entry point `Firebase`.
package com.google.firebase

object Firebase
