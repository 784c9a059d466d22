package com.lorretec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CommonUtils {

    public static List<Field> reflectFields;
    /**
     * 应用上下文
     */
    @SuppressLint("StaticFieldLeak")
    public static Application sApplication;
    public static boolean sInitialized;

    public static String getRemoteTvboxHost() {
        return PrefsHelper.getString("remote_tvbox_host", null);
    }

    public static void disableClickBriefly(View view) {
        view.setClickable(false);
        new Handler().postDelayed(new ReenableClickRunnable(view), 500);
    }

    public static byte[] base64Decode(String in, int flags) {
        byte[] input = in.getBytes();
        int inputLength = input.length;
        int maxOutput = inputLength * 3 / 4;
        byte[] output = new byte[maxOutput];
        int[] alphabet = (flags & Base64.URL_SAFE) == 0 ? Base64Decoder.STANDARD_DECODE : Base64Decoder.URL_SAFE_DECODE;
        int nums = 0;
        // 0-3: 当前分组已读入的字符数；4、5: 已读到填充符
        int state = 0;
        int decodedByte = 0;
        int op = 0;
        boolean success = true;
        decode:
        while (nums < inputLength) {
            if (state == 0) {
                // 快速路径：一次解码四个有效字符
                while (nums + 4 <= inputLength) {
                    int quantum = alphabet[input[nums] & 255] << 18
                            | alphabet[input[nums + 1] & 255] << 12
                            | alphabet[input[nums + 2] & 255] << 6
                            | alphabet[input[nums + 3] & 255];
                    if (quantum < 0) {
                        break;
                    }
                    output[op + 2] = (byte) quantum;
                    output[op + 1] = (byte) (quantum >> 8);
                    output[op] = (byte) (quantum >> 16);
                    op += 3;
                    nums += 4;
                }
                if (nums >= inputLength) {
                    break;
                }
            }
            int i = alphabet[input[nums++] & 255];
            switch (state) {
                case 0:
                    if (i >= 0) {
                        decodedByte = i;
                        state++;
                    } else if (i != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 1:
                    if (i >= 0) {
                        decodedByte = (decodedByte << 6) | i;
                        state++;
                    } else if (i != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 2:
                    if (i >= 0) {
                        decodedByte = (decodedByte << 6) | i;
                        state++;
                    } else if (i == -2) {
                        output[op++] = (byte) (decodedByte >> 4);
                        state = 4;
                    } else if (i != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 3:
                    if (i >= 0) {
                        decodedByte = (decodedByte << 6) | i;
                        output[op + 2] = (byte) decodedByte;
                        output[op + 1] = (byte) (decodedByte >> 8);
                        output[op] = (byte) (decodedByte >> 16);
                        op += 3;
                        state = 0;
                    } else if (i == -2) {
                        output[op + 1] = (byte) (decodedByte >> 2);
                        output[op] = (byte) (decodedByte >> 10);
                        op += 2;
                        state = 5;
                    } else if (i != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 4:
                    if (i == -2) {
                        state++;
                    } else if (i != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                case 5:
                    if (i != -1) {
                        success = false;
                        break decode;
                    }
                    break;
                default:
                    break;
            }
        }
        if (success) {
            switch (state) {
                case 1:
                case 4:
                    success = false;
                    break;
                case 2:
                    output[op++] = (byte) (decodedByte >> 4);
                    break;
                case 3:
                    output[op++] = (byte) (decodedByte >> 10);
                    output[op++] = (byte) (decodedByte >> 2);
                    break;
                default:
                    break;
            }
        }
        if (!success) {
            throw new IllegalArgumentException("bad base-64");
        }
        if (op != maxOutput) {
            byte[] trimmed = new byte[op];
            System.arraycopy(output, 0, trimmed, 0, op);
            output = trimmed;
        }
        return output;
    }

    public static <T> void putSerializable(String key, T obj) {
        CacheEntry entry = new CacheEntry();
        entry.key = key;
        entry.data = CommonUtils.serialize(obj);
        CacheDatabase.getInstance().cacheDao().insert(entry);
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     */
    public static int dpToPx(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 创建二维码（无边距）
     */
    public static Bitmap createQrCode(String url, int width, int height) {
        return createQrCode(url, width, height, 0);
    }

    /**
     * 创建二维码
     */
    public static Bitmap createQrCode(String url, int width, int height, int margin) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, "" + margin);
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void finishActivitiesByClass(@NonNull Class<? extends Activity> clazz) {
        for (Activity activity : ActivityStack.getActivities()) {
            if (!activity.getClass().equals(clazz)) {
                continue;
            }
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 获取【App】上下文
     */
    public static Application getApplication() {
        if (sApplication != null) {
            return sApplication;
        }

        Application app = null;
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Object at = ActivityLifecycleTracker.INSTANCE.getActivityThread();
            if (at != null) {
                Object o = atClass.getMethod("getApplication").invoke(at);
                if (o != null) {
                    app = ((Application) o);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initApplication(app);
        Objects.requireNonNull(sApplication, "reflect failed.");
        // 读取当前进程名
        String processName = "";
        try {
            File f = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader br = new BufferedReader(new FileReader(f));
            processName = br.readLine().trim();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(processName)) {
            // 使用ActivityManager方法，检测当前进程的名称。
            try {
                ActivityManager am = (ActivityManager) getApplication().getSystemService(Activity.ACTIVITY_SERVICE);
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
                    if (runningApps != null && runningApps.size() != 0) {
                        int pid = android.os.Process.myPid();
                        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                            if (procInfo.pid == pid) {
                                processName = procInfo.processName;
                                if (processName != null) {
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(processName)) {
                processName = "";
                try {
                    Application application = getApplication();
                    Field loadedApkField = application.getClass().getField("mLoadedApk");
                    loadedApkField.setAccessible(true);
                    Object mLoadedApk = loadedApkField.get(application);
                    Field activityThreadField = mLoadedApk.getClass().getDeclaredField("mActivityThread");
                    activityThreadField.setAccessible(true);
                    Object mActivityThread = activityThreadField.get(mLoadedApk);
                    processName = (String) mActivityThread.getClass().getDeclaredMethod("getProcessName").invoke(mActivityThread);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("Utils", processName + " reflect app success.");
        return sApplication;
    }

    public static Object getSerializable(String key) {
        CacheEntry entry = CacheDatabase.getInstance().cacheDao().getByKey(key);
        if (entry != null && entry.data != null) {
            ByteArrayInputStream byteArrayInputStream = null;
            ObjectInputStream objectInputStream = null;
            Object object = null;
            try {
                byteArrayInputStream = new ByteArrayInputStream(entry.data);
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                object = objectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != byteArrayInputStream) {
                        byteArrayInputStream.close();
                    }
                    if (null != objectInputStream) {
                        objectInputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return object;
        }
        return null;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return -1;
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * 获取最上层的可用页面
     */
    public static Activity getTopActivity() {
        for (Activity topActivity : ActivityLifecycleTracker.INSTANCE.getActivities()) {
            if (ActivityStack.isValid(topActivity)) {
                return topActivity;
            }
        }
        return null;
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * 设置【App】上下文
     */
    public static void initApplication(final Application application) {
        if (application == null) {
            Log.e("Utils", "app is null.");
            return;
        }
        if (sApplication == null) {
            sApplication = application;
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
            ThreadPool.getExecutor(-2).execute(new InitTaskRunnable());
        } else {
            if (sApplication.equals(application)) {
                return;
            }
            ActivityLifecycleTracker.INSTANCE.activityList.clear();
            sApplication.unregisterActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
            sApplication = application;
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
        }
    }

    /**
     * 将 view 设置为 Visible
     */
    public static final void showView(View v) {
        if (v == null || v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
    }

    /**
     * 将 view 设置为 Gone
     */
    public static final void hideView(View v) {
        if (v == null || v.getVisibility() == View.GONE) {
            return;
        }
        v.setVisibility(View.GONE);
    }

    /**
     * 按条件移除集合中【第一个元素】
     */
    public static final <T> boolean removeFirstMatch(Collection<T> collection, Function1<? super T, Boolean> predicate) {
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            T element = it.next();
            if (predicate.invoke(element)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public static void postFormAsync(String url, Map<String, String> params, Callback callback) {
        OkHttpClient.Builder builder = (new OkHttpClient.Builder())
                .readTimeout(1000, TimeUnit.MILLISECONDS)
                .writeTimeout(1000, TimeUnit.MILLISECONDS)
                .connectTimeout(1000, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBodyBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody body = formBodyBuilder.build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    public static <T> void putSerializableSync(String key, T obj) {
        CacheEntry entry = new CacheEntry();
        entry.key = key;
        entry.data = CommonUtils.serialize(obj);
        CacheDatabase.getInstance().cacheDao().insertSync(entry);
    }

    public static <T> byte[] serialize(T t) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        byte[] bytes = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(t);
            objectOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != byteArrayOutputStream) {
                    byteArrayOutputStream.close();
                }
                if (null != objectOutputStream) {
                    objectOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null == bytes ? new byte[0] : bytes;
    }

    /**
     * 导入服务器配置（值可为地址字符串或服务器数组）
     */
    public static void importServerConfigs(JsonObject root) {
        List<ServerConfig> existing = ServerConfigRepo.getAll();
        Map<String, ServerConfig> urlToConfig = new HashMap<>();
        for (ServerConfig config : existing) {
            String url = JsonParser.parseString(config.configJson)
                    .getAsJsonObject()
                    .get("url")
                    .getAsString();
            urlToConfig.put(url, config);
        }
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            try {
                String url = entry.getValue().getAsString();
                if (!url.endsWith("/")) {
                    url = url + "/";
                }
                if (urlToConfig.get(url) == null) {
                    addServer(entry.getKey(), url);
                }
            } catch (Exception e) {
                JsonArray iterArray = entry.getValue().getAsJsonArray();
                for (JsonElement element : iterArray) {
                    JsonObject object = element.getAsJsonObject();
                    String name = object.get("name").getAsString();
                    String server = object.get("server").getAsString();

                    if (!server.endsWith("/")) {
                        server = UrlUtils.buildUrl("", "", UrlUtils.extractBase(server));
                    }
                    if (urlToConfig.get(server) == null) {
                        addServer(name, server);
                    }
                }

            }
        }
    }

    public static void importServerArray(JsonArray array) {
        List<ServerConfig> existing = ServerConfigRepo.getAll();
        Map<String, ServerConfig> urlToConfig = new HashMap<>();
        for (ServerConfig config : existing) {
            String url = JsonParser.parseString(config.configJson)
                    .getAsJsonObject()
                    .get("url")
                    .getAsString();
            urlToConfig.put(url, config);
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            String name = object.get("name").getAsString();
            String server = object.get("server").getAsString();

            if (!server.endsWith("/")) {
                server = UrlUtils.buildUrl("", "", UrlUtils.extractBase(server));
            }
            if (urlToConfig.get(server) == null) {
                addServer(name, server);
            }
        }
    }

    public static void addServer(String name, String url) {
        if (!url.endsWith("/")) {
            url = UrlUtils.buildUrl("", "", UrlUtils.extractBase(url));
        }
        JsonObject config = new JsonObject();
        config.addProperty("url", url);
        config.addProperty("initPath", "");
        config.addProperty("password", "");
        ServerConfigRepo.addConfig(name, ApiConstants.ServerType.ALISTWEB, config);
    }

    /**
     * 启动 activity 安全
     */
    public static boolean startActivitySafely(@NonNull Intent intent) {
        Context context;
        if (!ActivityLifecycleTracker.INSTANCE.isBackground) {
            context = CommonUtils.getTopActivity();
            if (context == null) {
                context = CommonUtils.getApplication();
            }
        } else {
            context = CommonUtils.getApplication();
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
