/*
 * Checks under Robolectric that every generated view binding class in both modules can inflate its
 * layout with the app theme.
 */
package com.cyvalio.qcyldq

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** J31: every binding class inflates its layout, finding each view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Binding classes are found by listing compiled class files under target/classes, so the
        // test needs that build output folder to exist.
        val bindings = listOf("com/cyvalio/qcyldq/databinding", "com/dream/common/databinding").flatMap { dir ->
            File("target/classes/$dir").listFiles()!!.map { it.name }.filter { it.endsWith("Binding.class") }
                .map { "${dir.replace('/', '.')}.${it.removeSuffix(".class")}" }
        }
        // This count must change whenever a layout with a binding is added or removed.
        assertEquals(38, bindings.size)
        bindings.forEach { name ->
            val binding = Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertTrue(name, (binding as ViewBinding).root.javaClass.name.isNotEmpty())
        }
    }
}
