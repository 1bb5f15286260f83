/*
 * Declares Retrofit calls for the message centre: follow messages, system messages and push
 * settings, each an RxJava Observable that sends its request when subscribed. Paged lists take
 * pageIndex and pageSize as query parameters. Deletions use DELETE with the target id or type in
 * the path. System messages are addressed by both id and numeric type, so calls that act on one
 * system message also pass its type.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.data.model.message.MessageCount;
import cn.com.gardetix.data.model.message.MessageSettings;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.data.model.message.SystemMessageData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Message centre: follow messages grouped by company, system messages grouped by type
 * (activities 107, notices 108/109, reports 200), read marks, deletion and push settings.
 */
public interface MessageService {

    /** 未读数 */
    @GET("v3/app/message/count")
    Observable<Response<MessageCount>> getMessageCount();

    /** 关注消息全部已读 */
    @POST("v3/app/message/follow/read-all")
    Observable<Response<Object>> readUserMessageRead();

    /** 系统消息全部已读 */
    @POST("v3/app/message/system/read-all")
    Observable<Response<Object>> readSystemMessageRead();

    /**
     * Top-level follow list, paged with both index and size.
     */
    @GET("v3/app/message/follow/page")
    Observable<Response<Pagination<FollowersMessage>>> getFollowerMessages(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Sends a pageIndex but no pageSize, so the page length is whatever the server uses. The
     * result is a plain list without Pagination totals.
     */
    @GET("v3/app/message/follow/company/{companyId}")
    Observable<Response<List<FollowersMessage>>> getFollowerMessagesByCompanyId(@Path("companyId") String companyId, @Query("pageIndex") int pageIndex);

    /**
     * Deletes every follow message of one company, while the call below deletes a single message
     * by its id.
     */
    @DELETE("v3/app/message/follow/company/{companyId}")
    Observable<Response<Object>> deleteFollowerMessageByCompanyId(@Path("companyId") String companyId);

    /**
     * Deletes one follow message. Its id goes in the path.
     */
    @DELETE("v3/app/message/follow/{messageId}")
    Observable<Response<Object>> deleteFollowerMessageByMessageId(@Path("messageId") String messageId);

    /** 标记一条关注消息已读 */
    @POST("v3/app/message/follow/read/{id}")
    Observable<Response<Object>> markAsReadByCompanyId(@Path("id") String id);

    /**
     * System message overview, paged. Each type is opened through getSystemMessagesData or the
     * activity, notice and report lists below.
     */
    @GET("v3/app/message/system/page")
    Observable<Response<Pagination<SystemMessageData>>> getSystemMessages(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * messageType is an int here but a String in getSysMessageRead, so callers convert it for that
     * call.
     */
    @GET("v3/app/message/system/type/{messageType}")
    Observable<Response<Pagination<SystemMessage>>> getSystemMessagesData(@Path("messageType") int messageType,
                                                                          @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The activity, notice and report lists each have their own path and take the same two paging
     * parameters.
     */
    @GET("v3/app/message/activity/page")
    Observable<Response<Pagination<SystemMessage>>> getActivityData(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("v3/app/message/notice/page")
    Observable<Response<Pagination<SystemMessage>>> getNoticeData(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("v3/app/message/report/page")
    Observable<Response<Pagination<SystemMessage>>> getReportData(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** 标记系统消息已读；messageType 为 null 时不发送 */
    @POST("v3/app/message/system/read")
    Observable<Response<Object>> getSysMessageRead(@Body List<String> ids, @Query("messageType") String messageType);

    /**
     * Deleting a single system message needs its type as well as its id.
     */
    @DELETE("v3/app/message/system/{messageId}")
    Observable<Response<Object>> deleteSystemMessageByMessageId(@Path("messageId") String messageId, @Query("messageType") int messageType);

    /**
     * Deletes all system messages of one type in a single call.
     */
    @DELETE("v3/app/message/system/type/{messageType}")
    Observable<Response<Object>> deleteSystemMessageByMessageType(@Path("messageType") int messageType);

    /**
     * Returns the full MessageSettings object.
     */
    @GET("v3/app/message/settings")
    Observable<Response<MessageSettings>> getMessageSettings();

    /**
     * Posts only the nested UserPushOption, not the whole MessageSettings that getMessageSettings
     * returns.
     */
    @POST("v3/app/message/settings")
    Observable<Response<Object>> saveMessageSettings(@Body MessageSettings.UserPushOption option);
}
