package uts.sdk.modules.xyrHelper

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndexTest {
	private val dir = Files.createTempDirectory("d").toFile()
	private val input = File(dir, "in").apply { writeText("xyz".repeat(700)) }
	private fun copy(name: String) = copyUriFileByJs("file://$input", dir.path, name)

	@Test fun copyReplacesOldFile() {
		File(dir, "b").writeText("o".repeat(5000))
		assertEquals(1, copy("b"))
		assertEquals(input.readText(), File(dir, "b").readText())
	}

	@Test fun copyRefuses() {
		File(dir, "sub/f").mkdirs()
		assertEquals(-2, copy("sub"))
		assertEquals(-3, copy("../x"))
		assertEquals(-3, copy("../${dir.name}d"))
	}

	@Test fun test1Answers1() = assertEquals(1, test1ByJs())

	@Test fun errorsGiveMessage() = assertEquals("custom error mseeage1", MyAPIErrors.get(9010001))
}

// uni-app's part, run as README.md says
@RunWith(RobolectricTestRunner::class)
class Example {
	@Test fun run() {
		println(test1ByJs())
		println(MyAPIErrors)
		println(copyUriFileByJs(System.getProperty("uri"), System.getProperty("dir"), System.getProperty("filename")))
	}
}
