/*
 * Empty marker type that registerLauncher stores as the launcher state's dialog.
 */
package com.talvelor.bases.global.upgrade

class UpgradePlaceholder
