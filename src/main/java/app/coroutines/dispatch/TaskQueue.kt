/*
 * Specializes l_2 for Task2 elements and adds no members.
 */
package app.coroutines.dispatch

import kg.l_2

class TaskQueue : l_2<Task2>()
