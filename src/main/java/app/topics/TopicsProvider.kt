/*
 * Chooses a Topics API implementation for the running device and wraps it so callers receive
 * topics as a future. createProvider checks SDK extension levels from newest to oldest and returns
 * null when no supported level is found. CommonApiImpl then runs each request in a coroutine and
 * bridges the result to an AsyncResult.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import app.async.FutureBridge
import app.concurrent.AsyncResult
import app.coroutines.builders.DeleteTask
import app.coroutines.main.MainDispatcherHolder
import app.topics.api.GetTopicsRequest
import app.topics.api.GetTopicsResponse
import app.topics.api.ReflectTopicsApiV11
import app.topics.api.ReflectTopicsApiV9
import app.topics.api.TopicsApi
import app.topics.api.TopicsApiV11
import app.topics.api.TopicsApiV4
import app.topics.api.TopicsApiV5
import app.util3.SdkExtensionHolder
import app.util3.ValueHolder
import coroutine.ScopeFactory

abstract class TopicsProvider {
    class CommonApiImpl(val impl: TopicsApi) : TopicsProvider() {
        /**
         * Each call creates a new scope on the main dispatcher, runs fetchTopics in it, and turns
         * the resulting deferred into a future through FutureBridge.
         */
        fun getTopics(request: GetTopicsRequest): AsyncResult<GetTopicsResponse> {
            val scope = ScopeFactory.create(MainDispatcherHolder.dispatcher)
            val deferred = DeleteTask.async(scope, { impl.fetchTopics(request) }, 3)
            return FutureBridge.toResolvableFuture(deferred)
        }
    }

    companion object {
        fun createProvider(context: Context): TopicsProvider? {
            // Extension levels are read only on SDK 33 and above and count as 0 otherwise. For
            // example, SDK 33 with extension 7 fails the first test and gets TopicsApiV5, while
            // SDK 33 with an extension below 4 falls through every branch to null.
            val api: TopicsApi? = when {
                (if (Build.VERSION.SDK_INT >= 33) SdkExtensionHolder.extensionVersion else 0) >= 11 -> {
                    TopicsApiV11(context.getSystemService(TopicsManager::class.java))
                }
                (if (Build.VERSION.SDK_INT >= 33) SdkExtensionHolder.extensionVersion else 0) >= 5 -> {
                    TopicsApiV5(context.getSystemService(TopicsManager::class.java))
                }
                (if (Build.VERSION.SDK_INT >= 33) SdkExtensionHolder.extensionVersion else 0) == 4 -> {
                    TopicsApiV4(context.getSystemService(TopicsManager::class.java))
                }
                (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ValueHolder.value else 0) >= 11 -> {
                    val reflect = ReflectTopicsApiV11(context)
                    try {
                        reflect.invoke(context)
                    } catch (e: NoClassDefFoundError) {
                        if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                            ValueHolder.value
                        }
                        null
                    }
                }
                (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ValueHolder.value else 0) >= 9 -> {
                    val reflect = ReflectTopicsApiV9(context)
                    try {
                        reflect.invoke(context)
                    } catch (e: NoClassDefFoundError) {
                        if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                            ValueHolder.value
                        }
                        null
                    }
                }
                else -> null
            }
            // A null api yields a null provider rather than a wrapper with nothing to call.
            return api?.let { CommonApiImpl(it) }
        }
    }
}
