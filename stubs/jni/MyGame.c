/* Stand-in for libMyGame, the game's native side (the C++ game is not rebuilt): each call writes
   to stderr what the game was told. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_adShowedToJni(JNIEnv *env, jclass cls) {
	fprintf(stderr, "MyGame: ad shown\n");
}

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_adClickedToJni(JNIEnv *env, jclass cls) {
	fprintf(stderr, "MyGame: ad clicked\n");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_rewardVideoClosed(JNIEnv *env, jclass cls, jboolean complete) {
	fprintf(stderr, "MyGame: reward video closed, reward %s\n", complete ? "granted" : "not granted");
}
