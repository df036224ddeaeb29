/*
 * One suspendable block class serves three jobs chosen by kind: kind 0 asks the server for an
 * OpenID authorization redirect, kind 1 reacts to a login backup state, and kind 2 reacts to
 * settings section events for notification rules. Each constructor stores its arguments in the
 * shared subject, input, context, target, detail and receiver fields, whose meaning depends on
 * kind. invoke calls create to copy them into a fresh instance bound to the given continuation,
 * then runs invokeSuspend on it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SnackbarHostState;
import kotlin.coroutines.Continuation;
import java.net.URI;

import unnamed.KotlinResults.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class OpenIdSignInFlow extends SuspendLambda implements FlowFunction2 {
   /**
    * Set only by the constructors to 0, 1 or 2; selects the branch in invoke, create and
    * invokeSuspend.
    */
   public final byte kind;
   public final Object subject;
   public final Object input;
   public final Object context;
   public final Object target;
   public final Object detail;
   /**
    * For kinds 0 and 2 this is the scope passed to create; for kind 1 it holds the
    * ConnectionViewModel.
    */
   public Object receiver;

   public OpenIdSignInFlow(SiteUrl siteUrl, String str, String str2, String str3, HttpClientHolder clientHolder, Continuation flowContinuation) {
      super(2, flowContinuation);
      this.kind = 0;
      this.subject = siteUrl;
      this.detail = str;
      this.input = str2;
      this.context = str3;
      this.target = clientHolder;
   }

   public OpenIdSignInFlow(ConnectionViewModel connectionViewModel, ResettableField field, ComposerRef composerRef, MutableState loginState, CoroutineScope handleProvider, SnackbarHostState controller, Continuation flowContinuation) {
      super(2, flowContinuation);
      this.kind = 1;
      this.receiver = connectionViewModel;
      this.subject = field;
      this.detail = composerRef;
      this.input = loginState;
      this.context = handleProvider;
      this.target = controller;
   }

   public OpenIdSignInFlow(SectionEvent event, RulesCallback callback, AppriseNotificationSettingsUiState uiState, SnackbarHostState controller, String str, Continuation flowContinuation) {
      super(2, flowContinuation);
      this.kind = 2;
      this.subject = event;
      this.input = callback;
      this.context = uiState;
      this.target = controller;
      this.detail = str;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Unit unit = Unit.INSTANCE;
      CoroutineScope handleProvider = (CoroutineScope) obj;
      Continuation flowContinuation = (Continuation) obj2;
      switch (this.kind) {
         case 0:
            // Only kind 0 returns the block's result, a boxed Result holding the URL or the
            // failure; the other kinds return Unit.
            return ((OpenIdSignInFlow) create(flowContinuation, handleProvider)).invokeSuspend(unit);
         case 1:
            ((OpenIdSignInFlow) create(flowContinuation, handleProvider)).invokeSuspend(unit);
            return unit;
         default:
            ((OpenIdSignInFlow) create(flowContinuation, handleProvider)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Continuation create(Continuation flowContinuation, Object obj) {
      switch (this.kind) {
         case 0:
            OpenIdSignInFlow openIdSignInFlow = new OpenIdSignInFlow((SiteUrl) this.subject, (String) this.detail, (String) this.input, (String) this.context, (HttpClientHolder) this.target, flowContinuation);
            // The scope argument is kept in receiver for invokeSuspend.
            openIdSignInFlow.receiver = obj;
            return openIdSignInFlow;
         case 1:
            // receiver already holds the view model here, so obj is not kept.
            return new OpenIdSignInFlow((ConnectionViewModel) this.receiver, (ResettableField) this.subject, (ComposerRef) this.detail, (MutableState) this.input, (CoroutineScope) this.context, (SnackbarHostState) this.target, flowContinuation);
         default:
            OpenIdSignInFlow openIdSignInFlow3 = new OpenIdSignInFlow((SectionEvent) this.subject, (RulesCallback) this.input, (AppriseNotificationSettingsUiState) this.context, (SnackbarHostState) this.target, (String) this.detail, flowContinuation);
            openIdSignInFlow3.receiver = obj;
            return openIdSignInFlow3;
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            ResultKt.throwOnFailure(obj);
            CoroutineScope handleProvider = (CoroutineScope) this.receiver;
            SiteUrl siteUrl = (SiteUrl) this.subject;
            String str2 = (String) this.detail;
            String str3 = (String) this.input;
            String str4 = (String) this.context;
            HttpClientHolder clientHolder = (HttpClientHolder) this.target;
            Object url;
            try {
               RequestBuilder requestBuilder = new RequestBuilder((byte) 12);
               // The request targets /auth/openid on the site with a query built from the three
               // strings, and is tagged with AuthTag.INSTANCE under the AuthTag class.
               requestBuilder.url(siteUrl.buildUrl("/auth/openid", OpenIdParams.build(str2, str3, str4)));
               requestBuilder.tag(AuthTag.class, AuthTag.INSTANCE);
               Request request = requestBuilder.build();
               OkHttpClient client = (OkHttpClient) clientHolder.client.getValue();
               // getClass throws NullPointerException if the held client is null, before any call
               // is made.
               client.getClass();
               // Runs the HTTP call synchronously on the current thread; the catch below and the
               // close after it close the Response on both paths.
               Response e = new RealCall(client, request, false).execute();
               String str;
               try {
                  String it = e.header("Location");
                  // A missing or blank Location header counts as no callback URL.
                  String callbackUrl = (it == null || StringExt.isBlank(it)) ? null : it;
                  int code = e.code();
                  // Success needs a 3xx status and a Location; example: 302 with a Location
                  // passes, while 200 with a Location and 302 without one both fail.
                  if (300 > code || code >= 400 || callbackUrl == null) {
                     String errorText = null;
                     if (callbackUrl == null && 300 <= code && code < 400) {
                        errorText = "OpenID login failed because the server did not provide an authorization URL.";
                     } else {
                        ResponseBody body = e.body();
                        String statusMessage = e.message();
                        if (body != null) {
                           String text = body.string();
                           if (text != null) {
                              errorText = StringExt.trim(text).toString();
                           }
                        }
                        if (errorText == null) {
                           errorText = "";
                        }
                        if (errorText.length() <= 0) {
                           if (!StringExt.isBlank(statusMessage)) {
                              errorText = statusMessage;
                           } else {
                              errorText = "OpenID login failed while starting the browser sign-in.";
                           }
                        }
                     }
                     // The outer catch turns this exception into a failed Result, so it does not
                     // reach the caller.
                     throw new IllegalStateException(errorText);
                  }
                  // A relative Location is resolved against the site's base URL, so a path-only
                  // redirect becomes an absolute URL.
                  str = new URI(siteUrl.url).resolve(callbackUrl).toString();
               } catch (Throwable th) {
                  CoroutineHelpers.closeFinally(e, th);
                  throw th;
               }
               e.close();
               url = Result.constructor_impl(str);
            } catch (Throwable th3) {
               // Any failure, including network errors and malformed URLs, becomes a failed
               // Result.
               url = ResultKt.createFailure(th3);
            }
            return Result.box_impl(url);
         case 1:
            ResultKt.throwOnFailure(obj);
            // Reads the current backup state from the login state holder; states other than the
            // two checked here do nothing.
            BackupState backupState = ((LoginState) ((MutableState) this.input).getValue()).backup;
            if (backupState instanceof BackupMessage) {
               String str5 = ((BackupMessage) backupState).message;
               // DoneEvent is sent for every BackupMessage, even when its message is null.
               if (str5 != null) {
                  CoroutineScope handleProvider2 = (CoroutineScope) this.context;
                  SnackbarHostState controller = (SnackbarHostState) this.target;
                  // Launches a separate coroutine with the snackbar host and the message, so this
                  // block does not wait for it.
                  CoroutineHelpers.launch(handleProvider2, null, new CoroutineBlock(controller, str5, null, (byte) 13), 3);
               }
               ((ConnectionViewModel) this.receiver).handleEvent(DoneEvent.INSTANCE);
            } else if (backupState instanceof BackupReset) {
               // BackupReset clears the field and then invokes the composer reference, in that
               // order.
               ResettableField.reset((ResettableField) this.subject);
               ((ComposerRef) this.detail).invoke();
            }
            return unit;
         default:
            CoroutineScope handleProvider3 = (CoroutineScope) this.receiver;
            ResultKt.throwOnFailure(obj);
            SectionEvent event = (SectionEvent) this.subject;
            // Only the NotificationRule section is handled: showing it passes the current rules to
            // the callback, and changing it launches a coroutine with the snackbar host, the event
            // and the rule name.
            if (event instanceof SectionShown) {
               if (((SectionShown) event).section == SettingsSection.NotificationRule) {
                  ((RulesCallback) this.input).accept(((AppriseNotificationSettingsUiState) this.context).notificationRules);
               }
            } else if (event instanceof SectionChanged) {
               if (((SectionChanged) event).section == SettingsSection.NotificationRule) {
                  SnackbarHostState controller2 = (SnackbarHostState) this.target;
                  String ruleName = (String) this.detail;
                  CoroutineHelpers.launch(handleProvider3, null, new EventBlock(controller2, event, ruleName, null, (byte) 25), 3);
               }
            }
            return unit;
      }
   }
}
