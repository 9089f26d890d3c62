/*
 * Decodes a Base64 response body to a UTF-8 string, trying FallbackDecoder on the untrimmed body
 * if the first attempt throws, and logs the outcome.
 */
package com.weldatra.paysdk.http.response;

import com.lidroid.xutils.http.ResponseInfo;
import com.weldatra.paysdk.utils.Base64Util;
import com.weldatra.paysdk.utils.FallbackDecoder;
import com.weldatra.paysdk.utils.MCLog;

/**
 *
 * 服务器返回的数据经过 base64 编码 这里进行解码
 */
public class ResponseDecoder {
    /**
     * 解码服务器返回的数据并输出日志
     * @param TAG 日志标签
     * @param result 服务器的响应
     * @return 解出来的数据
     */
    public static String decode(String TAG, ResponseInfo result){
        // Stays null when both decoding steps throw, so callers receive null and the finally block
        // logs it.
        String str = null;
        try {
            str = new String(Base64Util.decode(((String) result.result).trim()), "utf-8");
        } catch (Exception e) {
            MCLog.e(TAG, "第一次base64解码出错了");
            try {
                str = FallbackDecoder.decode((String) result.result);
            } catch (Exception e1) {
                MCLog.e(TAG, "第二次base64解码出错了");
            }
        }finally {
            MCLog.e(TAG + "==ReautestUtil", "onSuccess:" + str);
        }
        return str;
    }
}
