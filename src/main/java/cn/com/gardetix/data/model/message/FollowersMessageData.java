/*
 * Declares no fields or methods, so its instances carry no data of their own.
 */
package cn.com.gardetix.data.model.message;

public class FollowersMessageData {
}
