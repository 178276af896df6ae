/*
 * Image format codes used inside the mapping package. Each constant passes one number as both
 * value and ugcV, and the numbers match ImageType for the six formats listed. The public
 * constructor allows further values to be created.
 */
package com.torrerio.mapping;

class InternalImageType extends com.torrerio.data.Enum{
	public  InternalImageType(int v, int ugcV)
	{
		super(v, ugcV);
	}

	/** BMP位图文件。 */
	public final static InternalImageType BMP = new InternalImageType(121, 121);

	/** JPG图像。 */
	public final static InternalImageType JPG = new InternalImageType(122, 122);

	/** PNG图像。 */
	public final static InternalImageType PNG = new InternalImageType(123, 123);

	/** EPS图像。 */
	public final static InternalImageType EPS = new InternalImageType(32, 32);
	
	/** GIF图像。 */
	public final static InternalImageType GIF = new InternalImageType(124, 124);
	
	/** WEBP图像。 */
	public final static InternalImageType WEBP = new InternalImageType(517, 517);
	
}
