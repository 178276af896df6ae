/*
 * Holds the settings for exporting a map to PDF: whether the whole map is exported, whether output
 * is vector, and, for vector output, whether point, line and region symbols keep their original
 * styles. It is a mutable holder, and nothing here checks that the settings make sense together.
 */
package com.torrerio.mapping;

class PDFOptions {
    /**
     * 构造函数
     */
    public PDFOptions() {
        // These assignments repeat the field initializers, so a default instance is partial (not
        // entire), vector, and keeps all three symbol styles.
        m_isEntire = false;
        m_isLineStyleRetained = true;
        m_isPointStyleRetained = true;
        m_isRegionStyleRetained = true;
        m_isVector = true;
    }

    /**
     * 构造函数
     */
    public PDFOptions(boolean isEntire, boolean isVector) {
        // Only two flags are set here; the three style-retained flags keep their initializer value
        // of true.
        m_isEntire = isEntire;
        m_isVector = isVector;
    }

    /**
     * 是否将整个Map导出为PDF文件
     *
     * @return boolean.
     */
    public boolean isEntire() {
        return m_isEntire;
    }

    /**
     * 设置是否将整个Map导出为PDF文件
     *
     * @param value
     */
    public void setEntire(boolean value) {
        m_isEntire = value;
    }

    /**
     * 是否将Map导出为矢量格式
     *
     * @return the boolean
     */
    public boolean isVector() {
        return m_isVector;
    }

    /**
     * 设置是否将Map导出为矢量格式（默认为true）
     *
     * @param value
     */
    public void setVector(boolean value) {
        m_isVector = value;
    }

    /**
     * 点符号是否为保留原样式，true：保留原有点符号导出类型；false：矢量点符号将被替换为圆形。
     * 该属性仅在Vector为True的情况下适用。
     */
    public boolean isPointStyleRetained() {
        return m_isPointStyleRetained;
    }

    /**
     * true：保留原有点符号导出类型；false：矢量点符号将被替换为圆形。
     * 该属性仅在Vector为True的情况下适用。
     */
    public void setPointStyleRetained(boolean value) {
        m_isPointStyleRetained = value;
    }

    /**
     * 线符号是否为保留原样式，true：保留原有线类型；false：矢量线将被替换为实线。
     * 该属性仅在Vector为True的情况下适用。
     */
    public boolean isLineStyleRetained() {
        return m_isLineStyleRetained;
    }

    /**
     * true：保留原有线类型；false：矢量线将被替换为实线。
     * 该属性仅在Vector为True的情况下适用。
     */
    public void setLineStyleRetained(boolean value) {
        m_isLineStyleRetained = value;
    }

    /**
     * 填充符号是否为保留原样式，true：保留原有类型；false：矢量填充符号将被替换为实心填充。
     * 该属性仅在Vector为True的情况下适用。
     */
    public boolean isRegionStyleRetained() {
        return m_isRegionStyleRetained;
    }

    /**
     * true：保留原有类型；false：矢量填充符号将被替换为实心填充。
     * 该属性仅在Vector为True的情况下适用。
     */
    public void setRegionStyleRetained(boolean value) {
        m_isRegionStyleRetained = value;
    }


    @Override
    public String toString() {
        // With the defaults this produces
        // {IsEntire=false,IsVector=true,HasPointStyle=true,HasLineStyle=true,HasRegionStyle=true};
        // the Has labels report the Retained getters.
        StringBuffer builder = new StringBuffer();
        builder.append("{IsEntire=")
                .append(isEntire())
                .append(",IsVector=")
                .append(isVector())
                .append(",HasPointStyle=")
                .append(isPointStyleRetained())
                .append(",HasLineStyle=")
                .append(isLineStyleRetained())
                .append(",HasRegionStyle=")
                .append(isRegionStyleRetained())
                .append("}");
        return builder.toString();
    }

    /**
     * Initializers run before either constructor body, which is why the two-argument constructor
     * can leave the retained flags untouched.
     */
    private boolean m_isEntire = false;
    private boolean m_isVector = true;
    private boolean m_isPointStyleRetained = true;
    private boolean m_isLineStyleRetained = true;
    private boolean m_isRegionStyleRetained = true;


}
