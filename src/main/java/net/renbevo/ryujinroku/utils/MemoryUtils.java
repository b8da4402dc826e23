/*
 * Logs memory usage in KB through Lg. show() prints the process id, then the native heap and Java
 * heap lines, between two banner lines. showLinuxHeap() separately reports the device-wide
 * available memory from ActivityManager. Every figure is divided by 1024 and formatted with
 * grouping separators, padded to six characters, or three in the Linux line.
 */
package net.renbevo.ryujinroku.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

/**
 * メモリのutils
 */
public class MemoryUtils {

	/**
	 * メモリ情報を取得してログ出力
	 */
	public static void show(Context c) {

		Lg.d("********** memory **********");
		Lg.d("pid : " + android.os.Process.myPid());
		showNativeHeap(c);
		showJavaHeap(c);
		Lg.d("********** ****** **********");
	}

	/**
	 * native のヒープ情報を取得する。
	 */
	public static void showNativeHeap(Context c) {
		// Integer division truncates, so 1,500,000 bytes becomes 1464 KB.
		String str_nativeHeapAlloc 	= String.format("%1$,6d", Debug.getNativeHeapAllocatedSize()/1024);
		// Allocated plus free, the heap's total: 3000 + 500 prints 3,500.
		String str_nativeHeapTotal 	= String.format("%1$,6d", (Debug.getNativeHeapAllocatedSize()/1024 + Debug.getNativeHeapFreeSize()/1024));
		String str_nativeHeapSize 	= String.format("%1$,6d", Debug.getNativeHeapSize()/1024);
		Lg.d("nativeヒープ = " + str_nativeHeapAlloc + "/" + str_nativeHeapTotal+ " | max = " + str_nativeHeapSize + "[KB]");
	}

	/**
	 * java のヒープ情報を取得する。
	 */
	public static void showJavaHeap(Context c) {

		Runtime runtime = Runtime.getRuntime();
        // アプリ使用メモリ
        String used    = String.format("%1$,6d", (runtime.totalMemory() - runtime.freeMemory())/1024 );
        // アプリ割り当てメモリ
        String total   = String.format("%1$,6d", runtime.totalMemory()/1024 );
        // アプリMAX
        String max     = String.format("%1$,6d", runtime.maxMemory()/1024);
		Lg.d("java  ヒープ = " + used + "/" + total + " | max = " + max + "[KB]");
	}

	/**
	 * 何もしない
	 */
	public static void showExtendedHeap(Context c) {
	}

	/**
	 * androidOSがリソース提供しているLinuxOSのヒープ情報を出す。
	 * これはアプリ別ではなく、バックグランドで他のアプリも含んだ情報である。
	 */
	public static void showLinuxHeap(Context c) {

		ActivityManager.MemoryInfo	mi = new ActivityManager.MemoryInfo();
		// Only this method needs the Context, to reach the ActivityManager service; the other
		// methods ignore c.
		ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		// Linuxヒープ情報
		String linuxHeapFree 		= String.format("%1$,3d", mi.availMem / 1024);
		Lg.d("linux ヒープ free = " + linuxHeapFree + "[KB]");
	}

	/**
	 * インスタンス化させない
	 */
	private MemoryUtils() {
	}

}
