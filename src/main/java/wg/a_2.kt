/*
 * Chain interceptor: it checks three call flags under the call's lock, gets a codec through the
 * call's finder, wraps it in an exchange stored on the call, sets two flags, and proceeds with
 * that exchange.
 */
package wg

import java.io.IOException
import sg.D_2
import sg.u_2
import xg.f_2

object a_2 : u_2 {
  @Throws(IOException::class)
  override fun intercept(chain: u_2.a_2): D_2 {
    val realChain = chain as f_2
    val call = realChain.a
    synchronized(call) {
      check(call.n) { "released" }
      check(!call.m)
      check(!call.l)
    }
    val finder = call.h!!
    val client = call.a
    // Both kinds of failure are handed to finder.c before leaving; a plain IOException is rethrown
    // wrapped in m_2.
    val codec = try {
      finder.a(realChain.f, realChain.g, realChain.h, client.f, realChain.e.b != "GET").k(client, realChain)
    } catch (e: m_2) {
      finder.c(e.b)
      throw e
    } catch (e: IOException) {
      finder.c(e)
      throw m_2(e)
    }
    val exchange = c_2(call, call.d, finder, codec)
    call.k = exchange
    call.p = exchange
    synchronized(call) {
      call.l = true
      call.m = true
    }
    // Checked after setup, so a cancel that arrives meanwhile still stops the chain.
    if (call.o) {
      throw IOException("Canceled")
    }
    return realChain.c(exchange = exchange).b(realChain.e)
  }
}
