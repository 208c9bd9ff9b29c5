/*
 * Converts between a fixed-width 86-character radar settings string and a RadarData holder of
 * string fields. parse cuts the string at fixed offsets in a set order: four radar groups of 17
 * characters, three 4-character speed values, a 4-character car width and two 1-character
 * switches. generate writes the fields back in that order, forcing each to its width through
 * formatField, so its output can be fed back into parse. transformNumber and transferOutNumber are
 * separate helpers that pad numeric text to at least four digits.
 */
package com.arcsoft.app.wccalib.util;

import com.blankj.utilcode.util.StringUtils;

public class RadarProtocolUtils {

    /**
     * Only the first 86 characters are read and anything after them is ignored; each field keeps
     * its characters as given, with no trimming or number check.
     */
    public static RadarData parse(String protocol) {
        // 86 is the sum of all field widths (4 × 17 + 3 × 4 + 4 + 1 + 1); a shorter string would
        // make a later substring call throw, so it is rejected here.
        if (protocol == null || protocol.length() < 86) {
            throw new IllegalArgumentException("协议格式无效");
        }
        RadarData data = new RadarData();
        int pos = 0;
        // 4路雷达数据 (每路: 5 + 4提示 + 4预警 + 4刹车 = 17字节)
        data.radar10 = protocol.substring(pos, pos+=5);
        data.radar10Prompt = protocol.substring(pos, pos+=4);
        data.radar10Warning = protocol.substring(pos, pos+=4);
        data.radar10Brake = protocol.substring(pos, pos+=4);

        data.radar09 = protocol.substring(pos, pos+=5);
        data.radar09Prompt = protocol.substring(pos, pos+=4);
        data.radar09Warning = protocol.substring(pos, pos+=4);
        data.radar09Brake = protocol.substring(pos, pos+=4);

        data.radar08 = protocol.substring(pos, pos+=5);
        data.radar08Prompt = protocol.substring(pos, pos+=4);
        data.radar08Warning = protocol.substring(pos, pos+=4);
        data.radar08Brake = protocol.substring(pos, pos+=4);

        data.radar07 = protocol.substring(pos, pos+=5);
        data.radar07Prompt = protocol.substring(pos, pos+=4);
        data.radar07Warning = protocol.substring(pos, pos+=4);
        data.radar07Brake = protocol.substring(pos, pos+=4);

        // 速度和刹车数据
        data.speedPrompt = protocol.substring(pos, pos+=4);
        data.speedWarning = protocol.substring(pos, pos+=4);
        data.speedBrake = protocol.substring(pos, pos+=4);

        // 车宽和开关
        data.carWidth = protocol.substring(pos, pos+=4);
        data.controlSwitch = protocol.substring(pos, pos+=1);
        data.voiceSwitch = protocol.substring(pos, pos+=1);

        return data;
    }

    /**
     * Every formatField call returns exactly its width, so the result is always 86 characters in
     * parse's order, even when fields are null or too long.
     */
    public static String generate(RadarData data) {
        StringBuilder sb = new StringBuilder();

        // 4路雷达数据
        sb.append(formatField(data.radar10, 5));
        sb.append(formatField(data.radar10Prompt, 4));
        sb.append(formatField(data.radar10Warning, 4));
        sb.append(formatField(data.radar10Brake, 4));

        sb.append(formatField(data.radar09, 5));
        sb.append(formatField(data.radar09Prompt, 4));
        sb.append(formatField(data.radar09Warning, 4));
        sb.append(formatField(data.radar09Brake, 4));

        sb.append(formatField(data.radar08, 5));
        sb.append(formatField(data.radar08Prompt, 4));
        sb.append(formatField(data.radar08Warning, 4));
        sb.append(formatField(data.radar08Brake, 4));

        sb.append(formatField(data.radar07, 5));
        sb.append(formatField(data.radar07Prompt, 4));
        sb.append(formatField(data.radar07Warning, 4));
        sb.append(formatField(data.radar07Brake, 4));

        // 速度和刹车数据
        sb.append(formatField(data.speedPrompt, 4));
        sb.append(formatField(data.speedWarning, 4));
        sb.append(formatField(data.speedBrake, 4));

        // 车宽和开关
        sb.append(formatField(data.carWidth, 4));
        sb.append(formatField(data.controlSwitch, 1));
        sb.append(formatField(data.voiceSwitch, 1));

        return sb.toString();
    }
    /**
     * Null or empty gives "0000". Leading zeros are stripped but one character is kept ("000" →
     * "0"). Up to three characters are parsed and left-padded ("007" → "7" → "0007"), while longer
     * results stay as stripped ("01234" → "1234"). Non-digit text of up to three characters makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static String transformNumber(String input) {
        // 1. 处理空字符串和null值
        if (StringUtils.isEmpty(input)) {
            return "0000";
        }

        // 2. 移除前导零
        String trimmed = input.replaceFirst("^0+(?!$)", "");

        // 3. 检查数字长度
        if (trimmed.length() <= 3) {
            // 3位及以下数字：补零到4位
            return String.format("%04d", Integer.parseInt(trimmed));
        } else {
            // 4位及以上数字：保持原样
            return trimmed;
        }
    }

    /**
     * Unlike transformNumber, null or empty input gives an empty string rather than "0000".
     */
    public static String transferOutNumber(String input){
        if(input== null|| input.isEmpty()) {
            return "";
        } else {
            // Every dot is removed and the digits are joined, not rounded: "12.34" becomes "1234",
            // "1.5" becomes "15".
            if(input.contains(".")){
               input = input.replace(".", "");
            }

            // Only strings shorter than four characters are parsed and left-padded ("15" →
            // "0015"); longer ones are returned unchanged.
            if(input.length() < 4){
                return String.format("%04d", Integer.parseInt(input));
            }else {
                return input;
            }
        }
    }

    /**
     * Null becomes zeros of the given width, a longer value is cut to its first length characters,
     * and a shorter one is padded with zeros on the right.
     */
    private static String formatField(String value, int length) {
        if (value == null) {
            StringBuilder padding = new StringBuilder();
            for (int i = 0; i < length; i++) {
                padding.append('0');
            }
            return padding.toString();
        }
        // 超长截断，不足右侧补0
        if (value.length() > length) {
            return value.substring(0, length);
        }
        // %-Ns left-justifies the value among spaces, then every space becomes '0': "12" at width
        // 4 → "12  " → "1200". Spaces inside the value also turn into zeros.
        return String.format("%-" + length + "s", value).replace(' ', '0');
    }

    public static class RadarData {
        // 4路雷达数据 (每路: 5 + 提示4 + 预警4 + 刹车4 = 17字节)
        public String radar10;// 雷达10
        public String radar10Prompt;// 雷达10 提示
        public String radar10Warning;// 雷达10 预警
        public String radar10Brake;// 雷达10 刹车
        public String radar09;// 雷达9
        public String radar09Prompt;// 雷达9 提示
        public String radar09Warning;// 雷达9 预警
        public String radar09Brake;// 雷达9 刹车
        public String radar08;// 雷达8
        public String radar08Prompt;// 雷达8 提示
        public String radar08Warning;// 雷达8 预警
        public String radar08Brake;// 雷达8 刹车
        public String radar07;// 雷达7
        public String radar07Prompt;// 雷达7 提示
        public String radar07Warning;// 雷达7 预警
        public String radar07Brake;// 雷达7 刹车

        // 速度和刹车数据 (各4字节)
        public String speedPrompt;
        public String speedWarning;
        public String speedBrake;

        // 车宽 (4字节)
        public String carWidth;// 车宽
        // 控制开关 (1字节)
        public String controlSwitch;
        // 语音开关 (1字节)
        public String voiceSwitch;

        // 布尔值便捷方法
        public boolean isControlSwitchOn() {
            // True only for exactly "1"; null or any other text counts as off.
            return "1".equals(controlSwitch);
        }

        public boolean isVoiceSwitchOn() {
            return "1".equals(voiceSwitch);
        }

        @Override
        public String toString() {
            return "RadarData{" +
                    "radar10='" + radar10 + '\'' +
                    ", radar10Prompt='" + radar10Prompt + '\'' +
                    ", radar10Warning='" + radar10Warning + '\'' +
                    ", radar10Brake='" + radar10Brake + '\'' +
                    ", radar09='" + radar09 + '\'' +
                    ", radar09Prompt='" + radar09Prompt + '\'' +
                    ", radar09Warning='" + radar09Warning + '\'' +
                    ", radar09Brake='" + radar09Brake + '\'' +
                    ", radar08='" + radar08 + '\'' +
                    ", radar08Prompt='" + radar08Prompt + '\'' +
                    ", radar08Warning='" + radar08Warning + '\'' +
                    ", radar08Brake='" + radar08Brake + '\'' +
                    ", radar07='" + radar07 + '\'' +
                    ", radar07Prompt='" + radar07Prompt + '\'' +
                    ", radar07Warning='" + radar07Warning + '\'' +
                    ", radar07Brake='" + radar07Brake + '\'' +
                    ", speedPrompt='" + speedPrompt + '\'' +
                    ", speedWarning='" + speedWarning + '\'' +
                    ", speedBrake='" + speedBrake + '\'' +
                    ", carWidth='" + carWidth + '\'' +
                    ", controlSwitch='" + controlSwitch + '\'' +
                    ", voiceSwitch='" + voiceSwitch + '\'' +
                    '}';
        }
    }

    /**
     * Parses a sample string, changes two fields and prints the regenerated string.
     */
    public static void main(String[] args) {
        String protocol = "10_c199999999999909_c299999999999908_c399999999999907_c4999999999999999999999999999911";
        // 解析示例
        RadarData data = parse(protocol);

        // 生成示例
        data.controlSwitch = "0";  // 设置控制开关为 0 (关闭)
        data.carWidth = "2000";  // 设置车宽为 2000
        String generated = generate(data);
        System.out.println("值：" + generated);
    }
}
