/*
 * Extension that is true only when c() lies in 200..399 and e() returns null.
 */
@file:JvmName("ll")

package com.inmobi.media

fun Pe_2.a(): Boolean = c() in 200..399 && e() == null
