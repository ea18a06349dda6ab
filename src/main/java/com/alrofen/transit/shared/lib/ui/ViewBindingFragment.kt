/*
 * Gives a fragment a view binding of type T. The binding is created by reflection on the binding
 * class in onCreateView and released in onDestroyView. getBinding works only between those two
 * callbacks and throws outside them.
 */
package com.alrofen.transit.shared.lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.full.functions

@Suppress("UNCHECKED_CAST")
abstract class ViewBindingFragment<T: ViewBinding>(private val kClass: KClass<in T>) : Fragment() {

    private var binding: T? = null
    protected fun getBinding(): T = binding!!


    // Calls the generated static inflate(LayoutInflater, ViewGroup?, Boolean) of the binding class
    private fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): T {
        // Matching three parameters separates this from the one-argument inflate. Passing false
        // leaves the root unattached, because onCreateView returns it.
        val inflateMethod = kClass.functions
            .firstOrNull { it.name == "inflate" && it.parameters.size == 3 }
        return inflateMethod?.call(layoutInflater, container, false) as T
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(layoutInflater, container)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps it from holding the destroyed view while the fragment object
        // lives on.
        binding = null
    }
}
