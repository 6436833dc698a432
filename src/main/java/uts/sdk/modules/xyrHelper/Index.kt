/*
 * Copies the content behind an Android URI into a named file inside a directory and returns a
 * status: 1 on success, -1 if the stream can't be opened, -2 if an existing file can't be deleted,
 * and -3 if the target falls outside the directory. The ByJs functions only forward their
 * arguments.
 */
package uts.sdk.modules.xyrHelper

import android.net.Uri
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console
import io.dcloud.uts.utsArrayOf
import java.io.File
import java.io.FileOutputStream

/**
 * 自定义错误码类型
 */
val MyAPIErrors: Map<Number, String> = Map(utsArrayOf(
	utsArrayOf(9010001, "custom error mseeage1"),
	utsArrayOf(9010002, "custom error mseeage2")
))

/**
 * 保存文件
 */
fun copyUriFile(uriStr: String, dir: String, filename: String): Number {
	// The path check runs before the URI is opened, so a rejected name never touches the stream.
	if (!isInsideDir(dir, File(dir, filename))) {
		console.log("文件路径不在目录内")
		return -3
	}
	val uri = Uri.parse(uriStr)
	val contentResolver = UTSAndroid.getUniActivity()!!.contentResolver
	val input = contentResolver.openInputStream(uri)
	
	if(input == null){
		return -1
	}
	
	input.use {
	val byteArray = ByteArray(1024)
	var len = input.read(byteArray)
	
	val outFile = File(dir, filename)
	// An existing file must be deleted before writing.
	if (outFile.exists() && !outFile.delete()){
		console.log("文件删除失败")
        input.close()
		return -2
	}
	
	FileOutputStream(outFile).use { out ->
	while ( len != -1 ) {
		out.write(byteArray, 0, len)
		len = input.read(byteArray)
	}
	} }
	return 1
}

private fun isInsideDir(dir: String, file: File): Boolean {
	val basePath = File(dir, "").canonicalFile.path
	// The trailing separator stops "/a/b" from matching "/a/bc/x".
	val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
	return file.canonicalFile.path.startsWith(prefix)
}

fun test1() : Number{
	return 1
}

fun copyUriFileByJs(uriStr: String, dir: String, filename: String): Number {
	return copyUriFile(uriStr, dir, filename)
}

fun test1ByJs() : Number{
	return test1()
}
