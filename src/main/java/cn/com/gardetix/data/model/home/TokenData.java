package cn.com.gardetix.data.model.home;

/**
 * Request body of HomeService.getToken; no caller fills it yet, so it carries no fields.
 */
public class TokenData {
}
