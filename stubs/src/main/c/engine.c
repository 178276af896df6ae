/*
 * Stand-in for the native map engine library (JNI side).
 *
 * JNI_OnLoad asks standin.Engine for every native method of the project's *Native classes
 * (class, name, JNI signature) and registers each one to a libffi closure. The closure boxes the
 * Java arguments into an Object[], calls standin.Engine.invoke(int methodId, Object[] args) and
 * unboxes its result. An exception thrown on the Java side stays pending and reaches the caller.
 */
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	jint id;
	char result;		/* JNI type letter of the result, 'L' for any reference */
	int count;		/* number of Java parameters */
	char *types;		/* JNI type letters of the Java parameters */
	ffi_cif cif;
	ffi_type **ffiTypes;
} Bridge;

static jclass engineClass;
static jmethodID invokeMethod;
static jclass objectClass;

/* Boxing per primitive letter: wrapper class, valueOf and the unboxing method. */
static const char letters[] = "ZBCSIJFD";
static const char *wrapperNames[] = { "java/lang/Boolean", "java/lang/Byte", "java/lang/Character",
		"java/lang/Short", "java/lang/Integer", "java/lang/Long", "java/lang/Float", "java/lang/Double" };
static const char *unboxNames[] = { "booleanValue", "byteValue", "charValue", "shortValue", "intValue",
		"longValue", "floatValue", "doubleValue" };
static jclass wrappers[8];
static jmethodID valueOfs[8];
static jmethodID unboxes[8];

static int letterIndex(char c) {
	const char *p = strchr(letters, c);
	return p == NULL ? -1 : (int) (p - letters);
}

static ffi_type *ffiType(char c) {
	switch (c) {
	case 'Z': return &ffi_type_uint8;
	case 'B': return &ffi_type_sint8;
	case 'C': return &ffi_type_uint16;
	case 'S': return &ffi_type_sint16;
	case 'I': return &ffi_type_sint32;
	case 'J': return &ffi_type_sint64;
	case 'F': return &ffi_type_float;
	case 'D': return &ffi_type_double;
	case 'V': return &ffi_type_void;
	default: return &ffi_type_pointer;
	}
}

/* Reads one type from a JNI signature; references and arrays become 'L'. */
static const char *nextType(const char *s, char *letter) {
	if (*s == '[') {
		while (*s == '[') s++;
		if (*s == 'L') s = strchr(s, ';');
		*letter = 'L';
		return s + 1;
	}
	if (*s == 'L') {
		*letter = 'L';
		return strchr(s, ';') + 1;
	}
	*letter = *s;
	return s + 1;
}

static void handler(ffi_cif *cif, void *result, void **args, void *data) {
	Bridge *bridge = (Bridge *) data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jobjectArray boxed = (*env)->NewObjectArray(env, bridge->count, objectClass, NULL);
	int i;
	(void) cif;
	for (i = 0; boxed != NULL && i < bridge->count; i++) {
		void *arg = args[i + 2];
		int k = letterIndex(bridge->types[i]);
		jobject value;
		if (k < 0) {
			value = *(jobject *) arg;
			(*env)->SetObjectArrayElement(env, boxed, i, value);
			continue;
		}
		jvalue v;
		switch (bridge->types[i]) {
		case 'Z': v.z = *(jboolean *) arg; break;
		case 'B': v.b = *(jbyte *) arg; break;
		case 'C': v.c = *(jchar *) arg; break;
		case 'S': v.s = *(jshort *) arg; break;
		case 'I': v.i = *(jint *) arg; break;
		case 'J': v.j = *(jlong *) arg; break;
		case 'F': v.f = *(jfloat *) arg; break;
		default: v.d = *(jdouble *) arg; break;
		}
		value = (*env)->CallStaticObjectMethodA(env, wrappers[k], valueOfs[k], &v);
		(*env)->SetObjectArrayElement(env, boxed, i, value);
		(*env)->DeleteLocalRef(env, value);
	}
	jobject answer = NULL;
	if (!(*env)->ExceptionCheck(env)) {
		answer = (*env)->CallStaticObjectMethod(env, engineClass, invokeMethod, bridge->id, boxed);
	}
	if (boxed != NULL) {
		(*env)->DeleteLocalRef(env, boxed);
	}
	int k = letterIndex(bridge->result);
	int failed = (*env)->ExceptionCheck(env) || (k >= 0 && answer == NULL);
	switch (bridge->result) {
	case 'V': break;
	case 'Z': *(ffi_arg *) result = failed ? 0 : (*env)->CallBooleanMethod(env, answer, unboxes[k]); break;
	case 'B': *(ffi_sarg *) result = failed ? 0 : (*env)->CallByteMethod(env, answer, unboxes[k]); break;
	case 'C': *(ffi_arg *) result = failed ? 0 : (*env)->CallCharMethod(env, answer, unboxes[k]); break;
	case 'S': *(ffi_sarg *) result = failed ? 0 : (*env)->CallShortMethod(env, answer, unboxes[k]); break;
	case 'I': *(ffi_sarg *) result = failed ? 0 : (*env)->CallIntMethod(env, answer, unboxes[k]); break;
	case 'J': *(jlong *) result = failed ? 0 : (*env)->CallLongMethod(env, answer, unboxes[k]); break;
	case 'F': *(jfloat *) result = failed ? 0 : (*env)->CallFloatMethod(env, answer, unboxes[k]); break;
	case 'D': *(jdouble *) result = failed ? 0 : (*env)->CallDoubleMethod(env, answer, unboxes[k]); break;
	default: *(jobject *) result = failed ? NULL : answer; break;
	}
}

static int registerMethod(JNIEnv *env, jclass owner, const char *name, const char *signature, jint id) {
	Bridge *bridge = calloc(1, sizeof(Bridge));
	const char *s = signature + 1;
	int count = 0;
	char letter;
	while (*s != ')') {
		s = nextType(s, &letter);
		count++;
	}
	bridge->id = id;
	bridge->count = count;
	bridge->types = calloc(count + 1, 1);
	bridge->ffiTypes = calloc(count + 2, sizeof(ffi_type *));
	bridge->ffiTypes[0] = &ffi_type_pointer;	/* JNIEnv * */
	bridge->ffiTypes[1] = &ffi_type_pointer;	/* jclass */
	s = signature + 1;
	for (int i = 0; i < count; i++) {
		s = nextType(s, &letter);
		bridge->types[i] = letter;
		bridge->ffiTypes[i + 2] = ffiType(letter);
	}
	nextType(s + 1, &letter);
	bridge->result = letter;
	if (ffi_prep_cif(&bridge->cif, FFI_DEFAULT_ABI, count + 2, ffiType(letter), bridge->ffiTypes) != FFI_OK) {
		return -1;
	}
	void *code;
	ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
	if (closure == NULL || ffi_prep_closure_loc(closure, &bridge->cif, handler, bridge, code) != FFI_OK) {
		return -1;
	}
	JNINativeMethod method = { (char *) name, (char *) signature, code };
	return (*env)->RegisterNatives(env, owner, &method, 1);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	JNIEnv *env;
	(void) reserved;
	if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK) {
		return JNI_ERR;
	}
	objectClass = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
	for (int k = 0; k < 8; k++) {
		char signature[64];
		wrappers[k] = (*env)->NewGlobalRef(env, (*env)->FindClass(env, wrapperNames[k]));
		snprintf(signature, sizeof signature, "(%c)L%s;", letters[k], wrapperNames[k]);
		valueOfs[k] = (*env)->GetStaticMethodID(env, wrappers[k], "valueOf", signature);
		snprintf(signature, sizeof signature, "()%c", letters[k]);
		unboxes[k] = (*env)->GetMethodID(env, wrappers[k], unboxNames[k], signature);
	}
	jclass engine = (*env)->FindClass(env, "standin/Engine");
	if (engine == NULL) {
		return JNI_ERR;
	}
	engineClass = (*env)->NewGlobalRef(env, engine);
	invokeMethod = (*env)->GetStaticMethodID(env, engineClass, "invoke", "(I[Ljava/lang/Object;)Ljava/lang/Object;");
	jmethodID listMethod = (*env)->GetStaticMethodID(env, engineClass, "natives", "()[Ljava/lang/Object;");
	if (invokeMethod == NULL || listMethod == NULL) {
		return JNI_ERR;
	}
	/* Triples of (Class owner, String name, String signature); a triple's index is its method id. */
	jobjectArray natives = (*env)->CallStaticObjectMethod(env, engineClass, listMethod);
	if ((*env)->ExceptionCheck(env)) {
		return JNI_ERR;
	}
	jsize length = (*env)->GetArrayLength(env, natives);
	for (jsize i = 0; i + 2 < length; i += 3) {
		jclass owner = (*env)->GetObjectArrayElement(env, natives, i);
		jstring name = (*env)->GetObjectArrayElement(env, natives, i + 1);
		jstring signature = (*env)->GetObjectArrayElement(env, natives, i + 2);
		const char *n = (*env)->GetStringUTFChars(env, name, NULL);
		const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
		int status = registerMethod(env, owner, n, s, i / 3);
		(*env)->ReleaseStringUTFChars(env, name, n);
		(*env)->ReleaseStringUTFChars(env, signature, s);
		if (status != 0) {
			return JNI_ERR;
		}
		(*env)->DeleteLocalRef(env, owner);
		(*env)->DeleteLocalRef(env, name);
		(*env)->DeleteLocalRef(env, signature);
	}
	return JNI_VERSION_1_8;
}
