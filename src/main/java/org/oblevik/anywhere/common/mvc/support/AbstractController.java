package org.oblevik.anywhere.common.mvc.support;

/**
 * <p>
 * <b>AbstractController</b>
 * <p>
 * web层的公共抽象接口, 需要所有继承的controller共享方法时可以使用它, 目前为空
 * 
 */
public interface AbstractController {

}
