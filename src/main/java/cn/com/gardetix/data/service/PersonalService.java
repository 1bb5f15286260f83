/*
 * Declares Retrofit calls for the signed-in user's own data, each an RxJava Observable that sends
 * its request when subscribed. Lists that can grow (activities, follows, favourites, notes, saved
 * searches) are paged through pageIndex and pageSize queries. Profile, menu and business cards
 * come back whole. Writes post a model object as the request body, and the one deletion puts the
 * note id in the URL path.
 */
package cn.com.gardetix.data.service;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.personal.AccountOverview;
import cn.com.gardetix.data.model.personal.Activity;
import cn.com.gardetix.data.model.personal.BusinessCard;
import cn.com.gardetix.data.model.personal.BusinessCardRequest;
import cn.com.gardetix.data.model.personal.ChainMenuData;
import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.data.model.personal.FeedbackInfo;
import cn.com.gardetix.data.model.personal.FollowerItem;
import cn.com.gardetix.data.model.personal.Note;
import cn.com.gardetix.data.model.personal.NoteContent;
import cn.com.gardetix.data.model.personal.SavedSearch;
import cn.com.gardetix.data.model.personal.Tryout;
import cn.com.gardetix.data.model.personal.UserProfile;
import cn.com.gardetix.data.model.personal.UserProfileEditor;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The signed-in user's own data: overview, profile and business cards, follows, favourites,
 * notes, saved searches, activities, feedback and the VIP try-out request.
 */
public interface PersonalService {

    /**
     * Takes no parameters and returns one AccountOverview.
     */
    @GET("v3/app/personal/overview")
    Observable<Response<AccountOverview>> getAccountOverview();

    /**
     * Menu entries come as a plain list, not paged.
     */
    @GET("v3/app/personal/menu")
    Observable<Response<List<ChainMenuData>>> getPersonMenu();

    /**
     * Reads the profile as a UserProfile, while updates go through the separate UserProfileEditor
     * type.
     */
    @GET("v3/app/personal/profile")
    Observable<Response<UserProfile>> getUserProfile();

    /** 只提交改动的字段 */
    @POST("v3/app/personal/profile")
    Observable<Response<Object>> updateUserProfile(@Body UserProfileEditor editor);

    /**
     * All cards come back in one unpaged list.
     */
    @GET("v3/app/personal/business-cards")
    Observable<Response<List<BusinessCard>>> getBusinessCards();

    /**
     * Posts a single BusinessCardRequest body. Its result is typed as Object, so nothing is
     * mapped.
     */
    @POST("v3/app/personal/business-card")
    Observable<Response<Object>> updateBusinessCard(@Body BusinessCardRequest request);

    /**
     * Paged activity list. pageIndex and pageSize are passed through unchanged.
     */
    @GET("v3/app/personal/activity/page")
    Observable<Response<Pagination<Activity>>> getActivityList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** 我的关注 */
    @GET("v3/app/attention/page")
    Observable<Response<Pagination<FollowerItem>>> getMyFollows(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** 我的收藏；contextType 为 null 时取全部 */
    @GET("v3/app/collect/page")
    Observable<Response<Pagination<Favorite>>> getFavoriteList(@Query("contextType") Integer contextType,
                                                               @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Paged note list. A single note is read by context through getNoteInfo instead.
     */
    @GET("v3/app/note/page")
    Observable<Response<Pagination<Note>>> getNotes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Finds the note of one context by id and type as query parameters, not by the note's own id.
     */
    @GET("v3/app/note")
    Observable<Response<Note>> getNoteInfo(@Query("contextId") String contextId, @Query("contextType") int contextType);

    /**
     * Creates a note from a serialized NoteContent body.
     */
    @POST("v3/app/note")
    Observable<Response<Object>> addNote(@Body NoteContent noteContent);

    /**
     * The path placeholder is named id, so the annotation value, not the parameter name noteId,
     * must match it.
     */
    @DELETE("v3/app/note/{id}")
    Observable<Response<Object>> deleteNote(@Path("id") String noteId);

    /**
     * Saved searches are only listed here; this interface has no call to save or delete one.
     */
    @GET("v3/app/saved-search/page")
    Observable<Response<Pagination<SavedSearch>>> getSavedSearches(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Sends the FeedbackInfo model as the request body.
     */
    @POST("v3/app/feedback")
    Observable<Response<Object>> feedback(@Body FeedbackInfo feedbackInfo);

    /** 申请试用会员：只记录申请 */
    @POST("v3/app/vip/tryout")
    Observable<Response<Object>> tryoutVip(@Body Tryout tryout);
}
