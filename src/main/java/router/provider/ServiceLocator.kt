package router.provider

import com.talvelor.bases.router.provider.PermissionSettingProvider
import router.core.RouteLoader

/**
 * Hands out the one instance of the class that the route table registers for a provider
 * interface, made on first use; null when none is registered or it can't be made.
 */
object ServiceLocator {

    private val instances = HashMap<Class<*>, Any>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(type: Class<out T>): T {
        synchronized(instances) {
            instances[type]?.let { return it as T }
            val className = RouteLoader.providers[type.name] ?: return null as T
            return try {
                val instance = Class.forName(className).getDeclaredConstructor().newInstance()
                instances[type] = instance
                instance as T
            } catch (e: ReflectiveOperationException) {
                e.printStackTrace()
                null as T
            }
        }
    }

    @JvmStatic
    fun <T> getService(type: Class<out T>): T = get(type)

    @JvmStatic
    fun <T> getProvider(type: Class<out T>): T = get(type)

    @JvmStatic
    fun <T> findService(type: Class<out T>): T = get(type)

    @JvmStatic
    fun <T> provide(type: Class<out T>): T = get(type)

    @JvmStatic
    fun findPermissionService(): PermissionSettingProvider? = get(PermissionSettingProvider::class.java)

    @JvmStatic
    fun getPermissionProvider(): PermissionSettingProvider? = get(PermissionSettingProvider::class.java)

    @JvmStatic
    fun getPermissionSettingProvider(): PermissionSettingProvider? = get(PermissionSettingProvider::class.java)
}
