/*
 * Declares the server's HTTP endpoints for Retrofit, which generates the implementation. Every
 * method is a suspending call that receives its Continuation last. Annotations supply the paths,
 * query parameters, headers and bodies, and bodies pass through the converter the Retrofit
 * instance was built with. Most methods wrap the response type in kotlin.Result, which relies on a
 * call adapter registered on that instance; playItem and playEpisode return the body type
 * directly. Paths that start with a slash replace the base URL's path, while paths without one are
 * resolved against it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import kotlin.Result;
import kotlin.Unit;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface ServerApi {
    /**
     * Fixes sort to "updatedAt" and desc to 1 and forwards paging and user unchanged; a null user
     * is left out of the query.
     */
    static Object getSessionsByUpdatedAt(ServerApi serverApi, int itemsPerPage, int page, String user, Continuation<? super Result<SessionsResponse>> continuation) {
        return serverApi.getSessions(itemsPerPage, page, "updatedAt", user, 1, continuation);
    }

    /**
     * Always requests expanded=1. Mask bit 4 turns include into null, which Retrofit omits from
     * the query. Example: mask 4 with include "x" sends only expanded=1, while mask 0 sends both.
     */
    static Object getItem$default(ServerApi serverApi, String itemId, String include, Continuation<? super Result<LibraryItem>> continuation, int mask) {
        return serverApi.getItem(itemId, 1, (mask & 4) != 0 ? null : include, continuation);
    }

    @GET("/api/podcasts/{itemId}/search-episode")
    Object searchPodcastEpisodes(@Path("itemId") String itemId, @Query("title") String title, Continuation<? super Result<SearchEpisodesResponse>> continuation);

    @POST("/api/backups/upload")
    @Multipart
    Object uploadBackup(@Part MultipartBody.Part uploadBody, Continuation<? super Result<Unit>> continuation);

    @GET("/api/notifications")
    Object getNotifications(Continuation<? super Result<NotificationsResponse>> continuation);

    @DELETE("/api/items/{itemId}/file/{ino}")
    Object deleteItemFile(@Path("itemId") String itemId, @Path("ino") String ino, Continuation<? super Result<Unit>> continuation);

    @DELETE("/api/items/{itemId}/cover")
    Object deleteItemCover(@Path("itemId") String itemId, Continuation<? super Result<Unit>> continuation);

    @GET("/api/backups")
    Object listBackups(Continuation<? super Result<ItemBatch>> continuation);

    @GET("/api/backups/{backupId}/apply")
    Object applyBackup(@Path("backupId") String backupId, Continuation<? super Result<Unit>> continuation);

    @POST("/api/items/{itemId}/match")
    Object matchItem(@Path("itemId") String itemId, @Body MatchItemRequest request, Continuation<? super Result<? extends MatchItemResponse>> continuation);

    @PATCH("/api/podcasts/{itemId}/episode/{episodeId}")
    Object updatePodcastEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Body UpdateEpisodeRequest request, Continuation<? super Result<LibraryItem>> continuation);

    @POST("/api/backups")
    Object getBackups(Continuation<? super Result<ItemBatch>> continuation);

    @DELETE("/api/podcasts/{itemId}/episode/{episodeId}")
    Object deleteEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Query("hard") int hard, Continuation<? super Result<Unit>> continuation);

    @GET("api/tasks")
    Object getTasks(Continuation<? super Result<TasksResponse>> continuation);

    @GET("api/custom-metadata-providers")
    Object getCustomMetadataProviders(Continuation<? super Result<CustomMetadataProvidersResponse>> continuation);

    @GET("/api/search/covers")
    Object searchCovers(@Query("title") String title, @Query("author") String author, @Query("provider") String provider, @Query("podcast") int podcast, Continuation<? super Result<SearchCoversResponse>> continuation);

    @DELETE("/api/sessions/{sessionId}")
    Object deleteSession(@Path("sessionId") String sessionId, Continuation<? super Result<Unit>> continuation);

    @POST("api/libraries/order")
    Object reorderLibraries(@Body List<LibraryOrderItem> order, Continuation<? super Result<LibrariesResponse>> continuation);

    @DELETE("/api/notifications/{ruleId}")
    Object deleteNotificationRule(@Path("ruleId") String ruleId, Continuation<? super Result<NotificationRuleResponse>> continuation);

    @DELETE("/api/backups/{backupId}")
    Object deleteBackup(@Path("backupId") String backupId, Continuation<? super Result<ItemBatch>> continuation);

    @GET("/api/podcasts/{itemId}/episode/{episodeId}")
    Object getPodcastEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, Continuation<? super Result<PodcastEpisode>> continuation);

    @PATCH("/api/me/progress/{itemId}/{episodeId}")
    Object updateProgress(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Body UpdateProgressRequest request, Continuation<? super Result<Unit>> continuation);

    @DELETE("/api/me/item/{itemId}/bookmark/{time}")
    Object deleteBookmark(@Path("itemId") String itemId, @Path("time") int time, Continuation<? super Result<Unit>> continuation);

    @PATCH("api/api-keys/{apiKeyId}")
    Object updateApiKey(@Path("apiKeyId") String apiKeyId, @Body UpdateApiKeyRequest request, Continuation<? super Result<ApiKeyResponse>> continuation);

    @POST("api/libraries")
    Object createLibrary(@Body CreateLibraryRequest request, Continuation<? super Result<Library>> continuation);

    @DELETE("/api/items/{itemId}")
    Object deleteItem(@Path("itemId") String itemId, @Query("hard") int hard, Continuation<? super Result<Unit>> continuation);

    @GET("/api/sessions")
    Object getSessions(@Query("itemsPerPage") int itemsPerPage, @Query("page") int page, @Query("sort") String sort, @Query("user") String user, @Query("desc") int desc, Continuation<? super Result<SessionsResponse>> continuation);

    @POST("/api/notifications")
    Object createNotification(@Body NotificationRuleRequest request, Continuation<? super Result<NotificationRuleResponse>> continuation);

    @PATCH("/api/items/{itemId}/media")
    Object updateItemMedia(@Path("itemId") String itemId, @Body ItemMediaRequest request, Continuation<? super Result<ItemMediaResponse>> continuation);

    @GET
    Object openIdCallback(@Url String url, @Query("state") String state, @Query("code") String code, @Query("code_verifier") String codeVerifier, @Tag AuthTag authParams, Continuation<? super Result<LoginResponse>> continuation);

    @POST("api/authorize")
    Object authorize(@Header("x-return-tokens") String returnTokens, Continuation<? super Result<LoginResponse>> continuation);

    @DELETE("api/custom-metadata-providers/{providerId}")
    Object deleteCustomMetadataProvider(@Path("providerId") String providerId, Continuation<? super Result<Unit>> continuation);

    @POST("/api/session/{sessionId}/sync")
    Object syncSession(@Path("sessionId") String sessionId, @Body SyncSessionRequest request, Continuation<? super Result<Unit>> continuation);

    @POST("/api/podcasts/feed")
    Object fetchPodcastFeed(@Body PodcastFeedRequest request, Continuation<? super Result<PodcastFeedResponse>> continuation);

    @PATCH("api/libraries/{libraryId}")
    Object updateLibrary(@Path("libraryId") String libraryId, @Body UpdateLibraryRequest request, Continuation<? super Result<Library>> continuation);

    @PATCH("/api/emails/settings")
    Object updateEmailSettings(@Body EmailSettingsRequest request, Continuation<? super Result<EmailSettingsResponse>> continuation);

    @GET("api/api-keys")
    Object getApiKeys(Continuation<? super Result<ApiKeysResponse>> continuation);

    @POST("/api/items/{itemId}/cover")
    Object uploadCoverFromUrl(@Path("itemId") String itemId, @Body CoverFromUrlRequest request, Continuation<? super Result<SetItemCoverResponse>> continuation);

    @GET("/api/users/{userId}/listening-stats")
    Object getListeningStats(@Path("userId") String userId, Continuation<? super Result<ListeningStatsResponse>> continuation);

    @POST("/api/cache/items/purge")
    Object purgeItemCache(Continuation<? super Result<Unit>> continuation);

    @GET("/api/podcasts/{itemId}/checknew")
    Object checkNewEpisodes(@Path("itemId") String itemId, @Query("limit") int limit, Continuation<? super Result<CheckNewPodcastsResponse>> continuation);

    @POST("/api/session/{sessionId}/close")
    Object closeSession(@Path("sessionId") String sessionId, Continuation<? super Result<Unit>> continuation);

    @POST("/api/emails/ereader-devices")
    Object addEreaderDevice(@Body EreaderDeviceRequest request, Continuation<? super Result<EreaderDevicesResponse>> continuation);

    @POST("/api/items/{itemId}/cover")
    @Multipart
    Object uploadItemCover(@Path("itemId") String itemId, @Part MultipartBody.Part uploadBody, Continuation<? super Result<SetItemCoverResponse>> continuation);

    @GET("/api/libraries/{libraryId}/series")
    Object getLibrarySeries(@Path("libraryId") String libraryId, @Query("limit") int limit, @Query("page") int page, @Query("sort") String sort, @Query("desc") int desc, Continuation<? super Result<SeriesResponse>> continuation);

    @GET("api/libraries/{libraryId}/matchall")
    Object matchAllLibraryItems(@Path("libraryId") String libraryId, Continuation<? super Result<Unit>> continuation);

    @POST("api/items/batch/get")
    Object getItemsBatch(@Body BatchLibraryItemsRequest request, Continuation<? super Result<BatchLibraryItemsResponse>> continuation);

    @GET("api/tags")
    Object getTags(Continuation<? super Result<TagsResponse>> continuation);

    @POST("/api/session/local")
    Object createLocalSession(@Body LocalSessionRequest request, Continuation<? super Result<Unit>> continuation);

    @POST("api/libraries/{libraryId}/scan")
    Object scanLibrary(@Path("libraryId") String libraryId, Continuation<? super Result<Unit>> continuation);

    @GET("/api/logger-data")
    Object getLoggerData(Continuation<? super Result<LogsResponse>> continuation);

    @POST("/api/cache/purge")
    Object purgeCache(Continuation<? super Result<Unit>> continuation);

    @POST("/api/emails/test")
    Object testEmail(Continuation<? super Result<Unit>> continuation);

    @GET("auth/openid/config")
    Object getOpenIdConfig(@Query("issuer") String issuer, Continuation<? super Result<OpenIdConfigResponse>> continuation);

    @POST("/api/items/{itemId}/scan")
    Object scanItem(@Path("itemId") String itemId, Continuation<? super Result<Unit>> continuation);

    @DELETE("api/genres/{genre}")
    Object deleteGenre(@Path(encoded = true, value = "genre") String genre, Continuation<? super Result<GenreItem>> continuation);

    @GET("api/libraries")
    Object getLibraries(Continuation<? super Result<LibrariesResponse>> continuation);

    @PATCH("/api/notifications/{ruleId}")
    Object patchNotificationRule(@Path("ruleId") String ruleId, @Body NotificationRuleRequest request, Continuation<? super Result<NotificationRuleResponse>> continuation);

    @POST("api/custom-metadata-providers")
    Object createCustomMetadataProvider(@Body CustomMetadataProviderRequest request, Continuation<? super Result<CustomMetadataProviderResponse>> continuation);

    @POST("api/items/{itemId}/play/{episodeId}")
    Object playEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Body PlayRequest request, Continuation<? super PlayResponse> continuation);

    @POST("api/items/{itemId}/play")
    Object playItem(@Path("itemId") String itemId, @Body PlayRequest request, Continuation<? super PlayResponse> continuation);

    @GET("/api/libraries/{libraryId}/items")
    Object getLibraryItems(@Path("libraryId") String libraryId, @Query("limit") Integer limit, @Query("page") Integer page, @Query("minified") Integer minified, @Query("sort") ItemSort sort, @Query("desc") Integer desc, Continuation<? super Result<LibraryItemsResponse>> continuation);

    @POST("api/tags/rename")
    Object renameTag(@Body RenameTagRequest request, Continuation<? super Result<TagItem>> continuation);

    @GET
    Object getLoginStatus(@Url String url, @Tag AuthTag authParams, Continuation<? super Result<LoginStatusResponse>> continuation);

    @GET("api/genres")
    Object getGenres(Continuation<? super Result<GenresResponse>> continuation);

    @POST("api/genres/rename")
    Object renameGenre(@Body RenameGenreRequest request, Continuation<? super Result<GenreItem>> continuation);

    @GET("/api/emails/settings")
    Object getEmailSettings(Continuation<? super Result<EmailSettingsResponse>> continuation);

    @GET("api/auth-settings")
    Object getAuthSettings(Continuation<? super Result<AuthSettings>> continuation);

    @DELETE("api/tags/{tag}")
    Object deleteTag(@Path(encoded = true, value = "tag") String tag, Continuation<? super Result<TagItem>> continuation);

    @POST("/api/validate-cron")
    Object validateCron(@Body ValidateCronRequest request, Continuation<? super Result<Unit>> continuation);

    @POST("/api/feeds/{feedId}/close")
    Object closeFeed(@Path("feedId") String feedId, Continuation<? super Result<Unit>> continuation);

    @PATCH("/api/users/{userId}")
    Object updateUser(@Path("userId") String userId, @Body UpdateUserRequest request, Continuation<? super Result<UpdateUserResponse>> continuation);

    @GET("/api/users/{userId}")
    Object getUser(@Path("userId") String userId, Continuation<? super Result<UserResponse>> continuation);

    @PATCH("/api/me/password")
    Object changePassword(@Body ChangePasswordRequest request, Continuation<? super Result<Unit>> continuation);

    @POST("auth/refresh")
    Object refreshAuth(@Header("x-refresh-token") String refreshToken, Continuation<? super Result<LoginResponse>> continuation);

    @POST("login")
    Object login(@Body LoginRequest request, @Header("x-return-tokens") String returnTokens, Continuation<? super Result<LoginResponse>> continuation);

    @POST("/api/feeds/item/{itemId}/open")
    Object openFeed(@Path("itemId") String itemId, @Body OpenFeedRequest request, Continuation<? super Result<OpenFeedResponse>> continuation);

    @GET("/api/search/podcast")
    Object searchPodcasts(@Query("term") String term, @Query("provider") String provider, Continuation<? super Result<? extends List<PodcastSearchResult>>> continuation);

    @GET("/api/sessions/open")
    Object getOpenSessions(Continuation<? super Result<OpenSessionsResponse>> continuation);

    @POST("/api/users")
    Object createUser(@Body CreateUserRequest request, Continuation<? super Result<CreateUserResponse>> continuation);

    @POST("/api/me/item/{itemId}/bookmark")
    Object addBookmark(@Path("itemId") String itemId, @Body BookmarkRequest request, Continuation<? super Result<BookmarkResponse>> continuation);

    @POST("api/api-keys")
    Object createApiKey(@Body CreateApiKeyRequest request, Continuation<? super Result<ApiKeyResponse>> continuation);

    @GET("/api/search/books")
    Object searchBooks(@Query("provider") String provider, @Query("title") String title, @Query("author") String author, @Query("fallbackTitleOnly") Integer fallbackTitleOnly, @Query("id") String id, Continuation<? super Result<? extends List<SearchBooksResult>>> continuation);

    @POST("logout")
    Object logout(@Header("x-refresh-token") String refreshToken, Continuation<? super Result<LogoutResponse>> continuation);

    @PATCH("/api/notifications")
    Object updateNotificationSettings(@Body SavePayload request, Continuation<? super Result<Unit>> continuation);

    @PATCH("/api/settings")
    Object updateSettings(@Body SettingsRequest request, Continuation<? super Result<SettingsResponse>> continuation);

    @GET("api/filesystem")
    Object getFileSystem(@Query("path") String path, @Query("level") int level, Continuation<? super Result<FileSystemResponse>> continuation);

    @GET("/api/search/providers")
    Object getSearchProviders(Continuation<? super Result<SearchProvidersResponse>> continuation);

    @POST("/api/podcasts")
    Object createPodcast(@Body CreatePodcastRequest request, Continuation<? super Result<LibraryItem>> continuation);

    @GET("/api/users")
    Object getUsers(@Query("include") String include, Continuation<? super Result<UsersResponse>> continuation);

    @PATCH("/api/notifications/{ruleId}")
    Object modifyNotificationRule(@Path("ruleId") String ruleId, @Body UpdateNotificationRuleRequest request, Continuation<? super Result<NotificationRuleResponse>> continuation);

    @POST("/api/session/local-all")
    Object createLocalAllSessions(@Body LocalAllSessionsRequest request, Continuation<? super Result<LocalAllSessionsResponse>> continuation);

    @GET("/api/feeds")
    Object getFeeds(Continuation<? super Result<FeedsResponse>> continuation);

    @PATCH("/api/me/item/{itemId}/bookmark")
    Object updateBookmark(@Path("itemId") String itemId, @Body BookmarkRequest request, Continuation<? super Result<Unit>> continuation);

    @DELETE("/api/users/{userId}")
    Object deleteUser(@Path("userId") String userId, Continuation<? super Result<DeleteUserResponse>> continuation);

    @POST("/api/sessions/batch/delete")
    Object deleteSessions(@Body DeleteSessionsRequest request, Continuation<? super Result<Unit>> continuation);

    @POST("/api/podcasts/{itemId}/download-episodes")
    Object downloadEpisodes(@Path("itemId") String itemId, @Body List<EpisodeDownloadRequest> episodes, Continuation<? super Result<Unit>> continuation);

    @GET("/api/items/{itemId}")
    Object getItem(@Path("itemId") String itemId, @Query("expanded") int expanded, @Query("include") String include, Continuation<? super Result<LibraryItem>> continuation);

    @PATCH("api/auth-settings")
    Object updateAuthSettings(@Body UpdateAuthenticationSettingsRequest request, Continuation<? super Result<AuthSettingsUpdateResponse>> continuation);

    @POST("/api/tools/item/{itemId}/embed-metadata")
    Object embedMetadata(@Path("itemId") String itemId, Continuation<? super Result<Unit>> continuation);

    @DELETE("api/api-keys/{apiKeyId}")
    Object deleteApiKey(@Path("apiKeyId") String apiKeyId, Continuation<? super Result<Unit>> continuation);

    @GET("/api/notifications/{ruleId}/test")
    Object testNotificationRule(@Path("ruleId") String ruleId, Continuation<? super Result<Unit>> continuation);

    @DELETE("api/libraries/{libraryId}")
    Object deleteLibrary(@Path("libraryId") String libraryId, Continuation<? super Result<Library>> continuation);
}
