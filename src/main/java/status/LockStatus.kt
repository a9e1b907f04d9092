package status

/**
 * An event of the password set-up (LockPasswordViewModel.stateLiveData): state 1 shows the page
 * whose key is [data], 4 means the password is set, 8 moves the step indicator by [data].
 */
class LockStatus @JvmOverloads constructor(@JvmField var state: Int, @JvmField var data: Int = 0)
