package app.ui5

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.sheet.NavigationConfig

fun launchScreen(activity: Activity, block: NavigationConfig.() -> Unit) {
  val config = NavigationConfig()
  config.block()
  val intent = Intent(activity, config.clazz)
  intent.putExtra("input_key", config.input)
  val animationType = config.animationType
  if (animationType == null) {
    // With no animation type the window change is suppressed. Otherwise the type rides along as an
    // extra and is also applied as a transition after launch.
    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NO_ANIMATION
  } else {
    intent.putExtra("animation_type_key", animationType)
  }
  val flags = config.flags
  if (flags != null) {
    // Caller flags are added to the ones already set. Adding works like OR only while no bit is
    // set twice, so a caller passing FLAG_ACTIVITY_NO_ANIMATION with no animation type would get a
    // different value.
    intent.flags = intent.flags + flags
  }
  val launcher = config.launcher
  if (launcher != null) {
    // A registered launcher takes over from a plain start so the caller can receive a result.
    launcher.launch(intent)
  } else {
    activity.startActivity(intent)
  }
  val transition = config.animationType
  if (transition != null) {
    // The transition runs after the launch call in both branches, so it covers launcher starts as
    // well.
    activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
  }
}

fun launchScreenFromContext(context: Context, block: NavigationConfig.() -> Unit) {
  val config = NavigationConfig()
  config.block()
  val intent = Intent(context, config.clazz)
  intent.putExtra("input_key", config.input)
  val animationType = config.animationType
  if (animationType == null) {
    // Unlike launchScreen, this never calls overridePendingTransition, because a Context has no
    // such call; the animation type only travels as an extra.
    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NO_ANIMATION
  } else {
    intent.putExtra("animation_type_key", animationType)
  }
  val flags = config.flags
  if (flags != null) {
    intent.flags = intent.flags + flags
  }
  val launcher = config.launcher
  if (launcher != null) {
    launcher.launch(intent)
    return
  }
  context.startActivity(intent)
}

// Scrambles an object's hash code so that close values spread over the table
fun mixHash(o: Any?): Int {
  // The Int product wraps on overflow, which is intended; a null object hashes like 0, so the
  // result is 0.
  var hash = (o?.hashCode() ?: 0) * 0xcc9e2d51L.toInt()
  hash = hash.rotateLeft(15)
  hash *= 0x1b873593
  return hash
}
