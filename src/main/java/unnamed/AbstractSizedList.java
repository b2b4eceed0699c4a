/*
 * Abstract list base that passes its element count straight to AbstractSizedBase.
 */
package unnamed;

abstract class AbstractSizedList<E> extends AbstractSizedBase<E> {

  public AbstractSizedList(int count) {
    super(count);
  }
}
