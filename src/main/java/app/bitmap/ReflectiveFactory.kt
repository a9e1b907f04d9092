/*
 * Produces each T by reflectively calling the no-argument constructor of the stored class.
 */
package app.bitmap

class ReflectiveFactory<T>(
    val type: Class<out T>
) : Factory<T>
{
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun create(): T
    {
        return type.newInstance()
    }
}
