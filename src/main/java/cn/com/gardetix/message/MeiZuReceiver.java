/*
 * Subclasses the library's Meizu push receiver and adds no overrides.
 */
package cn.com.gardetix.message;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeiZuReceiver extends MeizuPushReceiver {

}
