package com.galravio.gysgh.constants;

/**
 * 缓存常量
 */
public interface Constants {

    /**
     * 个人信息缓存文件名称
     */
    String SPFILENAME = "bsjgysgh";

    /**
     * 引导页面完成(true/false)
     */
    String ISGUIDFINISH = "isguidfinishbsj";
}
