/*
 * Base for startup steps that need an entry point: initialize finds the entry point type from the
 * subclass's generic argument, resolves it, passes it to configure, then logs. Dependencies and
 * initialize are final, so every subclass declares no dependencies and runs this same sequence.
 */
package com.alleria.startup.api

import android.content.Context
import android.util.Log
import java.lang.reflect.ParameterizedType
import entrypoint.EntryPoint
import shared.getEntryPoint
import startup.LaunchConfig

abstract class StartupLaunchConfig<E> : LaunchConfig where E : EntryPoint {

    final override fun dependencies(): List<Class<*>> = emptyList()

    protected abstract fun configure(context: Context, entryPoint: E)

    final override fun initialize(context: Context) {
        // The base entry point is used directly; any other one is looked up from the context.
        @Suppress("UNCHECKED_CAST")
        val entryPointClass = entryPointClass()
        // The base EntryPoint class maps to its own object; any other type goes through
        // getEntryPoint with the context.
        val entryPoint = when (entryPointClass) {
            EntryPoint::class.java -> EntryPoint
            else -> getEntryPoint(context, entryPointClass)
        } as E

        configure(context, entryPoint)
        Log.d("LaunchConfigInitializer", "Configured ${javaClass.simpleName}")
    }

    /**
     * Walks up to the direct subclass of StartupLaunchConfig and reads its first type argument;
     * for Foo<Bar> the raw class Foo is returned. Throws ClassCastException if that subclass still
     * leaves E as a type variable.
     */
    private fun entryPointClass(): Class<*> {
        var cls: Class<*> = javaClass
        while (cls.superclass != StartupLaunchConfig::class.java) cls = cls.superclass
        val arg = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return if (arg is ParameterizedType) arg.rawType as Class<*> else arg as Class<*>
    }

}
