package unnamed;

import kotlin.coroutines.Continuation;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;

/**
 * Server endpoints. Each call returns Object and delivers its outcome through the trailing
 * continuation, mostly as a Result. Paths appear both with and without a leading slash; keep each
 * as written, because the two forms resolve differently against a base URL that has a path.
 */
public interface ServerApi {
    /**
     * Always sorts by updatedAt in descending order (desc=1), leaving paging and user to the
     * caller.
     */
    static Object getSessionsByUpdatedAt(ServerApi serverApi, int itemsPerPage, int page, String user, ApiCallContinuation continuation) {
        return serverApi.getSessions(itemsPerPage, page, "updatedAt", user, 1, continuation);
    }

    /**
     * expanded is always 1. Mask bit 4 marks include as omitted, so null is sent instead; for
     * example, mask 4 with any include still passes null.
     */
    static Object getItem$default(ServerApi serverApi, String itemId, String include, ApiCallContinuation continuation, int mask) {
        return serverApi.getItem(itemId, 1, (mask & 4) != 0 ? null : include, continuation);
    }

    @Get("/api/podcasts/{itemId}/search-episode")
    Object searchPodcastEpisodes(@Path("itemId") String itemId, @Query("title") String title, Continuation<? super Result<SearchEpisodesResponse>> continuation);

    @Post("/api/backups/upload")
    @Multipart
    Object uploadBackup(@Part UploadBody uploadBody, Continuation<? super Result<Unit>> continuation);

    @Get("/api/notifications")
    Object getNotifications(Continuation<? super Result<NotificationsResponse>> continuation);

    @Delete("/api/items/{itemId}/file/{ino}")
    Object deleteItemFile(@Path("itemId") String itemId, @Path("ino") String ino, Continuation<? super Result<Unit>> continuation);

    @Delete("/api/items/{itemId}/cover")
    Object deleteItemCover(@Path("itemId") String itemId, Continuation<? super Result<Unit>> continuation);

    @Get("/api/backups")
    Object listBackups(Continuation<? super Result<ItemBatch>> continuation);

    /**
     * Applying a backup is a GET, so there is no body and the id travels only in the path.
     */
    @Get("/api/backups/{backupId}/apply")
    Object applyBackup(@Path("backupId") String backupId, Continuation<? super Result<Unit>> continuation);

    @Post("/api/items/{itemId}/match")
    Object matchItem(@Path("itemId") String itemId, @Body MatchItemRequest request, Continuation<? super Result<? extends MatchItemResponse>> continuation);

    @Patch("/api/podcasts/{itemId}/episode/{episodeId}")
    Object updatePodcastEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Body UpdateEpisodeRequest request, Continuation<? super Result<LibraryItem>> continuation);

    /**
     * Although named getBackups, this POSTs to /api/backups, the path that listBackups reads with
     * GET. Both yield ItemBatch.
     */
    @Post("/api/backups")
    Object getBackups(Continuation<? super Result<ItemBatch>> continuation);

    /**
     * hard is sent as an integer query value, not a boolean; deleteItem uses the same form.
     */
    @Delete("/api/podcasts/{itemId}/episode/{episodeId}")
    Object deleteEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Query("hard") int hard, Continuation<? super Result<Unit>> continuation);

    @Get("api/tasks")
    Object getTasks(Continuation<? super Result<TasksResponse>> continuation);

    @Get("api/custom-metadata-providers")
    Object getCustomMetadataProviders(Continuation<? super Result<CustomMetadataProvidersResponse>> continuation);

    /**
     * podcast is an integer query flag sent alongside the free-text title and author.
     */
    @Get("/api/search/covers")
    Object searchCovers(@Query("title") String title, @Query("author") String author, @Query("provider") String provider, @Query("podcast") int podcast, Continuation<? super Result<SearchCoversResponse>> continuation);

    @Delete("/api/sessions/{sessionId}")
    Object deleteSession(@Path("sessionId") String sessionId, Continuation<? super Result<Unit>> continuation);

    @Post("api/libraries/order")
    Object reorderLibraries(@Body List<LibraryOrderItem> order, Continuation<? super Result<LibrariesResponse>> continuation);

    @Delete("/api/notifications/{ruleId}")
    Object deleteNotificationRule(@Path("ruleId") String ruleId, Continuation<? super Result<NotificationRuleResponse>> continuation);

    /**
     * Deleting a backup answers with ItemBatch, the same type that listBackups returns.
     */
    @Delete("/api/backups/{backupId}")
    Object deleteBackup(@Path("backupId") String backupId, Continuation<? super Result<ItemBatch>> continuation);

    @Get("/api/podcasts/{itemId}/episode/{episodeId}")
    Object getPodcastEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, Continuation<? super Result<EpisodeResponse>> continuation);

    @Patch("/api/me/progress/{itemId}/{episodeId}")
    Object updateProgress(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Body UpdateProgressRequest request, Continuation<? super Result<Unit>> continuation);

    /**
     * The bookmark is addressed by an integer time in the path, not by an id.
     */
    @Delete("/api/me/item/{itemId}/bookmark/{time}")
    Object deleteBookmark(@Path("itemId") String itemId, @Path("time") int time, Continuation<? super Result<Unit>> continuation);

    @Patch("api/api-keys/{apiKeyId}")
    Object updateApiKey(@Path("apiKeyId") String apiKeyId, @Body UpdateApiKeyRequest request, Continuation<? super Result<ApiKeyResponse>> continuation);

    @Post("api/libraries")
    Object createLibrary(@Body CreateLibraryRequest request, Continuation<? super Result<Library>> continuation);

    @Delete("/api/items/{itemId}")
    Object deleteItem(@Path("itemId") String itemId, @Query("hard") int hard, Continuation<? super Result<Unit>> continuation);

    @Get("/api/sessions")
    Object getSessions(@Query("itemsPerPage") int itemsPerPage, @Query("page") int page, @Query("sort") String sort, @Query("user") String user, @Query("desc") int desc, Continuation<? super Result<SessionsResponse>> continuation);

    @Post("/api/notifications")
    Object createNotification(@Body NotificationRuleRequest request, Continuation<? super Result<NotificationRuleResponse>> continuation);

    @Patch("/api/items/{itemId}/media")
    Object updateItemMedia(@Path("itemId") String itemId, @Body ItemMediaRequest request, Continuation<? super Result<ItemMediaResponse>> continuation);

    /**
     * No fixed path: url supplies the whole target. state, code and code_verifier are the OAuth
     * 2.0 authorization-code and PKCE callback parameters, and authParams is attached as a tag.
     */
    @Get
    Object openIdCallback(@Url String url, @Query("state") String state, @Query("code") String code, @Query("code_verifier") String codeVerifier, @Tag AuthParams authParams, Continuation<? super Result<LoginResponse>> continuation);

    /**
     * Sends the x-return-tokens header, as login does.
     */
    @Post("api/authorize")
    Object authorize(@Header("x-return-tokens") String returnTokens, Continuation<? super Result<LoginResponse>> continuation);

    @Delete("api/custom-metadata-providers/{providerId}")
    Object deleteCustomMetadataProvider(@Path("providerId") String providerId, Continuation<? super Result<Unit>> continuation);

    @Post("/api/session/{sessionId}/sync")
    Object syncSession(@Path("sessionId") String sessionId, @Body SyncSessionRequest request, Continuation<? super Result<Unit>> continuation);

    @Post("/api/podcasts/feed")
    Object fetchPodcastFeed(@Body PodcastFeedRequest request, Continuation<? super Result<PodcastFeedResponse>> continuation);

    @Patch("api/libraries/{libraryId}")
    Object updateLibrary(@Path("libraryId") String libraryId, @Body UpdateLibraryRequest request, Continuation<? super Result<Library>> continuation);

    @Patch("/api/emails/settings")
    Object updateEmailSettings(@Body EmailSettingsRequest request, Continuation<? super Result<EmailSettingsResponse>> continuation);

    @Get("api/api-keys")
    Object getApiKeys(Continuation<? super Result<ApiKeysResponse>> continuation);

    /**
     * Same path as uploadItemCover, but this variant sends a request body rather than a multipart
     * file.
     */
    @Post("/api/items/{itemId}/cover")
    Object uploadCoverFromUrl(@Path("itemId") String itemId, @Body CoverFromUrlRequest request, Continuation<? super Result<SetItemCoverResponse>> continuation);

    @Get("/api/users/{userId}/listening-stats")
    Object getListeningStats(@Path("userId") String userId, Continuation<? super Result<ListeningStatsResponse>> continuation);

    @Post("/api/cache/items/purge")
    Object purgeItemCache(Continuation<? super Result<Unit>> continuation);

    @Get("/api/podcasts/{itemId}/checknew")
    Object checkNewEpisodes(@Path("itemId") String itemId, @Query("limit") int limit, Continuation<? super Result<CheckNewPodcastsResponse>> continuation);

    @Post("/api/session/{sessionId}/close")
    Object closeSession(@Path("sessionId") String sessionId, Continuation<? super Result<Unit>> continuation);

    @Post("/api/emails/ereader-devices")
    Object addEreaderDevice(@Body EreaderDeviceRequest request, Continuation<? super Result<EreaderDevicesResponse>> continuation);

    /**
     * Multipart upload of the cover file; uploadCoverFromUrl posts to the same path with a plain
     * body.
     */
    @Post("/api/items/{itemId}/cover")
    @Multipart
    Object uploadItemCover(@Path("itemId") String itemId, @Part UploadBody uploadBody, Continuation<? super Result<SetItemCoverResponse>> continuation);

    @Get("/api/libraries/{libraryId}/series")
    Object getLibrarySeries(@Path("libraryId") String libraryId, @Query("limit") int limit, @Query("page") int page, @Query("sort") String sort, @Query("desc") int desc, Continuation<? super Result<SeriesResponse>> continuation);

    @Get("api/libraries/{libraryId}/matchall")
    Object matchAllLibraryItems(@Path("libraryId") String libraryId, Continuation<? super Result<Unit>> continuation);

    @Post("api/items/batch/get")
    Object getItemsBatch(@Body BatchLibraryItemsRequest request, Continuation<? super Result<BatchLibraryItemsResponse>> continuation);

    @Get("api/tags")
    Object getTags(Continuation<? super Result<TagsResponse>> continuation);

    @Post("/api/session/local")
    Object createLocalSession(@Body LocalSessionRequest request, Continuation<? super Result<Unit>> continuation);

    @Post("api/libraries/{libraryId}/scan")
    Object scanLibrary(@Path("libraryId") String libraryId, Continuation<? super Result<Unit>> continuation);

    @Get("/api/logger-data")
    Object getLoggerData(Continuation<? super Result<LoggerDataResponse>> continuation);

    @Post("/api/cache/purge")
    Object purgeCache(Continuation<? super Result<Unit>> continuation);

    @Post("/api/emails/test")
    Object testEmail(Continuation<? super Result<Unit>> continuation);

    @Get("auth/openid/config")
    Object getOpenIdConfig(@Query("issuer") String issuer, Continuation<? super Result<OpenIdConfigResponse>> continuation);

    @Post("/api/items/{itemId}/scan")
    Object scanItem(@Path("itemId") String itemId, Continuation<? super Result<Unit>> continuation);

    /**
     * encoded = true, so genre goes into the path as given and must already be percent-encoded.
     */
    @Delete("api/genres/{genre}")
    Object deleteGenre(@Path(encoded = true, value = "genre") String genre, Continuation<? super Result<ApiResponseBody>> continuation);

    @Get("api/libraries")
    Object getLibraries(Continuation<? super Result<LibrariesResponse>> continuation);

    /**
     * PATCH to the same path as modifyNotificationRule, but with a NotificationRuleRequest body.
     */
    @Patch("/api/notifications/{ruleId}")
    Object patchNotificationRule(@Path("ruleId") String ruleId, @Body NotificationRuleRequest request, Continuation<? super Result<NotificationRuleResponse>> continuation);

    @Post("api/custom-metadata-providers")
    Object createCustomMetadataProvider(@Body CustomMetadataProviderRequest request, Continuation<? super Result<CustomMetadataProviderResponse>> continuation);

    /**
     * Unlike most methods, the continuation receives PlayResponse directly, not a Result.
     */
    @Post("api/items/{itemId}/play/{episodeId}")
    Object playEpisode(@Path("itemId") String itemId, @Path("episodeId") String episodeId, @Body PlayRequest request, Continuation<? super PlayResponse> continuation);

    /**
     * Same unwrapped PlayResponse result as playEpisode.
     */
    @Post("api/items/{itemId}/play")
    Object playItem(@Path("itemId") String itemId, @Body PlayRequest request, Continuation<? super PlayResponse> continuation);

    /**
     * Boxed Integer parameters let callers pass null for limit, page, minified and desc; sort
     * takes an ItemSort.
     */
    @Get("/api/libraries/{libraryId}/items")
    Object getLibraryItems(@Path("libraryId") String libraryId, @Query("limit") Integer limit, @Query("page") Integer page, @Query("minified") Integer minified, @Query("sort") ItemSort sort, @Query("desc") Integer desc, Continuation<? super Result<LibraryItemsResponse>> continuation);

    @Post("api/tags/rename")
    Object renameTag(@Body RenameTagRequest request, Continuation<? super Result<TagItem>> continuation);

    /**
     * No fixed path: url gives the full address, and authParams is attached as a tag.
     */
    @Get
    Object getLoginStatus(@Url String url, @Tag AuthParams authParams, Continuation<? super Result<LoginStatusResponse>> continuation);

    @Get("api/genres")
    Object getGenres(Continuation<? super Result<GenresResponse>> continuation);

    @Post("api/genres/rename")
    Object renameGenre(@Body RenameGenreRequest request, Continuation<? super Result<ApiResponseBody>> continuation);

    @Get("/api/emails/settings")
    Object getEmailSettings(Continuation<? super Result<EmailSettingsResponse>> continuation);

    @Get("api/auth-settings")
    Object getAuthSettings(Continuation<? super Result<AuthSettings>> continuation);

    /**
     * Same encoded path rule as deleteGenre: tag must arrive already percent-encoded.
     */
    @Delete("api/tags/{tag}")
    Object deleteTag(@Path(encoded = true, value = "tag") String tag, Continuation<? super Result<TagItem>> continuation);

    @Post("/api/validate-cron")
    Object validateCron(@Body ValidateCronRequest request, Continuation<? super Result<Unit>> continuation);

    @Post("/api/feeds/{feedId}/close")
    Object closeFeed(@Path("feedId") String feedId, Continuation<? super Result<Unit>> continuation);

    @Patch("/api/users/{userId}")
    Object updateUser(@Path("userId") String userId, @Body UpdateUserRequest request, Continuation<? super Result<UpdateUserResponse>> continuation);

    @Get("/api/users/{userId}")
    Object getUser(@Path("userId") String userId, Continuation<? super Result<UserResponse>> continuation);

    @Patch("/api/me/password")
    Object changePassword(@Body ChangePasswordRequest request, Continuation<? super Result<Unit>> continuation);

    /**
     * The refresh token travels in the x-refresh-token header, as in logout.
     */
    @Post("auth/refresh")
    Object refreshAuth(@Header("x-refresh-token") String refreshToken, Continuation<? super Result<LoginResponse>> continuation);

    @Post("login")
    Object login(@Body LoginRequest request, @Header("x-return-tokens") String returnTokens, Continuation<? super Result<LoginResponse>> continuation);

    @Post("/api/feeds/item/{itemId}/open")
    Object openFeed(@Path("itemId") String itemId, @Body OpenFeedRequest request, Continuation<? super Result<OpenFeedResponse>> continuation);

    /**
     * Yields a bare list of results inside Result, with no response wrapper.
     */
    @Get("/api/search/podcast")
    Object searchPodcasts(@Query("term") String term, @Query("provider") String provider, Continuation<? super Result<? extends List<PodcastSearchResult>>> continuation);

    @Get("/api/sessions/open")
    Object getOpenSessions(Continuation<? super Result<OpenSessionsResponse>> continuation);

    @Post("/api/users")
    Object createUser(@Body CreateUserRequest request, Continuation<? super Result<CreateUserResponse>> continuation);

    @Post("/api/me/item/{itemId}/bookmark")
    Object addBookmark(@Path("itemId") String itemId, @Body BookmarkRequest request, Continuation<? super Result<BookmarkResponse>> continuation);

    @Post("api/api-keys")
    Object createApiKey(@Body CreateApiKeyRequest request, Continuation<? super Result<ApiKeyResponse>> continuation);

    /**
     * fallbackTitleOnly is a boxed Integer, so it may be null. Like searchPodcasts, the result is
     * a bare list.
     */
    @Get("/api/search/books")
    Object searchBooks(@Query("provider") String provider, @Query("title") String title, @Query("author") String author, @Query("fallbackTitleOnly") Integer fallbackTitleOnly, @Query("id") String id, Continuation<? super Result<? extends List<SearchBooksResult>>> continuation);

    @Post("logout")
    Object logout(@Header("x-refresh-token") String refreshToken, Continuation<? super Result<LogoutResponse>> continuation);

    @Patch("/api/notifications")
    Object updateNotificationSettings(@Body NotificationRequest request, Continuation<? super Result<Unit>> continuation);

    @Patch("/api/settings")
    Object updateSettings(@Body SettingsRequest request, Continuation<? super Result<SettingsResponse>> continuation);

    /**
     * level is an integer query value sent with the path to list.
     */
    @Get("api/filesystem")
    Object getFileSystem(@Query("path") String path, @Query("level") int level, Continuation<? super Result<FileSystemResponse>> continuation);

    @Get("/api/search/providers")
    Object getSearchProviders(Continuation<? super Result<SearchProvidersResponse>> continuation);

    @Post("/api/podcasts")
    Object createPodcast(@Body CreatePodcastRequest request, Continuation<? super Result<LibraryItem>> continuation);

    @Get("/api/users")
    Object getUsers(@Query("include") String include, Continuation<? super Result<UsersResponse>> continuation);

    /**
     * Same endpoint as patchNotificationRule; only the body type differs.
     */
    @Patch("/api/notifications/{ruleId}")
    Object modifyNotificationRule(@Path("ruleId") String ruleId, @Body UpdateNotificationRuleRequest request, Continuation<? super Result<NotificationRuleResponse>> continuation);

    @Post("/api/session/local-all")
    Object createLocalAllSessions(@Body LocalAllSessionsRequest request, Continuation<? super Result<LocalAllSessionsResponse>> continuation);

    @Get("/api/feeds")
    Object getFeeds(Continuation<? super Result<FeedsResponse>> continuation);

    @Patch("/api/me/item/{itemId}/bookmark")
    Object updateBookmark(@Path("itemId") String itemId, @Body BookmarkRequest request, Continuation<? super Result<Unit>> continuation);

    @Delete("/api/users/{userId}")
    Object deleteUser(@Path("userId") String userId, Continuation<? super Result<DeleteUserResponse>> continuation);

    @Post("/api/sessions/batch/delete")
    Object deleteSessions(@Body DeleteSessionsRequest request, Continuation<? super Result<Unit>> continuation);

    /**
     * The whole list of episode download requests forms the body.
     */
    @Post("/api/podcasts/{itemId}/download-episodes")
    Object downloadEpisodes(@Path("itemId") String itemId, @Body List<EpisodeDownloadRequest> episodes, Continuation<? super Result<Unit>> continuation);

    /**
     * expanded is an integer query flag, which getItem$default always sets to 1.
     */
    @Get("/api/items/{itemId}")
    Object getItem(@Path("itemId") String itemId, @Query("expanded") int expanded, @Query("include") String include, Continuation<? super Result<LibraryItem>> continuation);

    @Patch("api/auth-settings")
    Object updateAuthSettings(@Body AuthSettingsUpdateRequest request, Continuation<? super Result<AuthSettingsUpdateResponse>> continuation);

    @Post("/api/tools/item/{itemId}/embed-metadata")
    Object embedMetadata(@Path("itemId") String itemId, Continuation<? super Result<Unit>> continuation);

    @Delete("api/api-keys/{apiKeyId}")
    Object deleteApiKey(@Path("apiKeyId") String apiKeyId, Continuation<? super Result<Unit>> continuation);

    @Get("/api/notifications/{ruleId}/test")
    Object testNotificationRule(@Path("ruleId") String ruleId, Continuation<? super Result<Unit>> continuation);

    @Delete("api/libraries/{libraryId}")
    Object deleteLibrary(@Path("libraryId") String libraryId, Continuation<? super Result<Library>> continuation);
}
