/*
 * Static helpers that turn the SDK's rotation, mirror, scale and orientation settings into
 * renderer values, size a frame to a bounding ratio, remap touch points under cropping, and pick
 * per-device pixel-read rotations and transform matrices. getMirroredPixelRotation delegates to
 * getPixelRotation. applyPixelRotation and applyTransformMatrix both branch on DeviceUtils checks,
 * Nexus 6P first, then reverse-orientation devices, then the rest, but applyTransformMatrix also
 * puts landscape devices in the first branch. The class keeps no fields, so calls share no state.
 */
package com.baidu.ar;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.baidu.ar.arplay.core.engine.rotate.Orientation;
import com.baidu.ar.arplay.core.pixel.PixelReadParams;
import com.baidu.ar.arplay.core.pixel.PixelRotation;
import com.baidu.ar.arplay.core.renderer.OutputFillMode;
import com.baidu.ar.bean.MirriorType;
import com.baidu.ar.bean.RotationType;
import com.baidu.ar.bean.ScaleType;
import com.baidu.ar.bean.Size;

import java.util.HashMap;

public class DisplayUtils {

    /**
     * Combines a rotation and a mirror into one PixelRotation; a mirror type matching none of the
     * three branches leaves the default NoRotation, even for a non-zero rotation.
     */
    public static PixelRotation getPixelRotation(RotationType type, MirriorType mirriorType) {
        PixelRotation pixelRotation = PixelRotation.NoRotation;
        switch (type) {
            case ROTATE_0:
                if (mirriorType == MirriorType.NO_MIRRIOR) {
                    pixelRotation = PixelRotation.NoRotation;
                } else if (mirriorType == MirriorType.VERTICAL_MIRRIOR) {
                    pixelRotation = PixelRotation.FlipVertical;
                } else if (mirriorType == MirriorType.HORIZONTAL_MIRRIOR) {
                    pixelRotation = PixelRotation.FlipHorizontal;
                }
                break;
            case ROTATE_90:
                if (mirriorType == MirriorType.NO_MIRRIOR) {
                    pixelRotation = PixelRotation.RotateRight;
                } else if (mirriorType == MirriorType.VERTICAL_MIRRIOR) {
                    pixelRotation = PixelRotation.RotateRightFlipVertical;
                } else if (mirriorType == MirriorType.HORIZONTAL_MIRRIOR) {
                    pixelRotation = PixelRotation.RotateRightFlipHorizontal;
                }
                break;
            case ROTATE_180:
                if (mirriorType == MirriorType.NO_MIRRIOR) {
                    pixelRotation = PixelRotation.Rotate180;
                } else if (mirriorType == MirriorType.VERTICAL_MIRRIOR) {
                    // A 180-degree turn equals a flip on both axes, so adding a vertical mirror
                    // leaves only a horizontal flip, and the reverse for a horizontal mirror.
                    pixelRotation = PixelRotation.FlipHorizontal;
                } else if (mirriorType == MirriorType.HORIZONTAL_MIRRIOR) {
                    pixelRotation = PixelRotation.FlipVertical;
                }
                break;
            case ROTATE_270:
                if (mirriorType == MirriorType.NO_MIRRIOR) {
                    pixelRotation = PixelRotation.RotateLeft;
                } else if (mirriorType == MirriorType.VERTICAL_MIRRIOR) {
                    // A 270-degree turn is a 90-degree turn plus a flip on both axes, so the
                    // RotateRight variants are reused with the opposite flip.
                    pixelRotation = PixelRotation.RotateRightFlipHorizontal;
                } else if (mirriorType == MirriorType.HORIZONTAL_MIRRIOR) {
                    pixelRotation = PixelRotation.RotateRightFlipVertical;
                }
                break;
        }

        return pixelRotation;
    }


    public static PixelRotation getMirroredPixelRotation(boolean mirrored, RotationType type, MirriorType mirriorType) {

        // When mirrored is true, type and mirriorType are ignored.
        if (mirrored) {
            return PixelRotation.FlipVertical;
        } else {
            return getPixelRotation(type, mirriorType);
        }
    }

    public static OutputFillMode getOutputFillMode(ScaleType scaleType) {
        // Stays null for any ScaleType not listed, so callers can receive null; CENTER_INSIDE and
        // FIT_XY map to the same fill mode.
        OutputFillMode outputFillMode = null;
        switch (scaleType) {
            case CENTER_INSIDE:
            case FIT_XY:
                outputFillMode = OutputFillMode.KeepRatioFill;
                break;
            case CENTER_CROP:
                outputFillMode = OutputFillMode.KeepRatioCrop;
                break;
        }

        return outputFillMode;
    }

    /**
     * 计算传入宽高按照比例缩放后 原有外框内适合的大小
     */
    public static Size fitSize(int originW, int originH, int boundW, int boundH) {
        Size size = new Size(originW, originH);
        // Any non-positive dimension returns the origin size unchanged, as do equal ratios.
        // Example: 1920x1080 in a 4:3 bound gives width (int)(1.333 * 1080) = 1440, height 1080;
        // the cast truncates.
        if (originW > 0 && originH > 0 && boundW > 0 && boundH > 0) {
            float originRatio = (float) originW / originH;
            float boundRatio = (float) boundW / boundH;
            if (originRatio > boundRatio) {
                size.setWidth((int) (boundRatio * originH));
                size.setHeight(originH);
            } else if (originRatio < boundRatio) {
                size.setWidth(originW);
                size.setHeight((int) (originW / boundRatio));
            }
        }
        return size;
    }

    /**
     * Returns a raw map holding the single key "orient"; PORTRAIT and any other unlisted value
     * keep "portrait".
     */
    public static HashMap getOrientationParams(Orientation orientation) {

        HashMap sysInfo = new HashMap();
        String orient = "portrait";
        switch (orientation) {
            case LANDSCAPE_REVERSE:
                orient = "landscape_left";
                break;
            case LANDSCAPE:
                orient = "landscape_right";
                break;
        }

        sysInfo.put("orient", orient);
        return sysInfo;
    }


    /**
     * Rewrites the read rotation of pixelReadParams in place. In the first two branches NoRotation
     * is still written when no case matches (Nexus 6P landscape without autoRotate, reverse
     * devices landscape with autoRotate), replacing any earlier value; the last branch returns
     * early and leaves params untouched.
     */
    public static void applyPixelRotation(Context context, boolean autoRotate, PixelReadParams pixelReadParams) {

        PixelRotation pixelRotation = PixelRotation.NoRotation;
        if (DeviceUtils.isNexus6P()) {
            if (pixelReadParams.getIsPortrait()) {
                if (autoRotate) {
                    pixelRotation = PixelRotation.RotateRightFlipVertical;
                } else {
                    pixelRotation = PixelRotation.RotateRight;
                }
            } else {
                if (autoRotate) {
                    pixelRotation = PixelRotation.Rotate180;
                }
            }


        } else if (DeviceUtils.isReverseOrientationDevice())  {

            if (pixelReadParams.getIsPortrait()) {
                if (autoRotate) {
                    pixelRotation = PixelRotation.RotateRightFlipHorizontal;
                } else {
                    pixelRotation = PixelRotation.RotateLeft;
                }
            } else {
                if (!autoRotate) {
                    pixelRotation = PixelRotation.Rotate180;
                }

            }

        } else {

            // 其他设备仅在竖屏且需要旋转时才修改读取参数
            if (!DeviceUtils.isLandscapeDevice(context) || !pixelReadParams.getIsPortrait() || !autoRotate) {
                return;
            }
            pixelRotation = PixelRotation.RotateRightFlipVertical;
        }

        pixelReadParams.setPixelRotate(pixelRotation);


    }

    /**
     * 通用矩阵有些情况下不适用的修改，例如 Nexus6P 等设备
     * */
    public static void applyTransformMatrix(Context context, float[] temp, boolean enable){

        // rotateM and translateM multiply into temp in place, so the identity reset keeps earlier
        // contents from accumulating; temp needs at least 16 floats from offset 0.
        Matrix.setIdentityM(temp, 0);
        if (DeviceUtils.isNexus6P() || DeviceUtils.isLandscapeDevice(context)) {
            Matrix.rotateM(temp, 0, 90, 0, 0, 1);
            Matrix.translateM(temp, 0, 0, -1, 0);
            // Returning here with enable set skips both the 180-degree Y rotation and the final
            // translate below.
            if (enable) {
                return;
            }
            Matrix.rotateM(temp, 0, 180, 0, 1, 0);


        } else if (DeviceUtils.isReverseOrientationDevice()) {

            Matrix.rotateM(temp, 0, 270, 0, 0, 1);
            Matrix.translateM(temp, 0, -1, 0, 0);
            if (enable) {
                return;
            }
            Matrix.rotateM(temp, 0, 180, 0, 1, 0);

        }
        else {
            // Devices in neither list get a single 270-degree Z rotation when enabled, otherwise
            // the same three steps as the first branch; either way they reach the final translate.
            if (enable) {
                Matrix.rotateM(temp, 0, 270, 0, 0, 1);
            } else {
                Matrix.rotateM(temp, 0, 90, 0, 0, 1);
                Matrix.translateM(temp, 0, 0, -1, 0);
                Matrix.rotateM(temp, 0, 180, 0, 1, 0);
            }
        }

        // Reached by the last branch always, and by the first two only when enable is false.
        Matrix.translateM(temp, 0, -1, 0, 0);

    }

    /**
     * 按输出的裁剪方式修正归一化坐标
     */
    public static void adjustPointForScale(PointF pointF,
                                           boolean isLandscape,
                                           DuMixInput mixInput,
                                           DuMixOutput mixOutput,
                                           boolean autoRotate) {
        // Changes pointF in place and leaves it as is for null arguments, FIT_XY, or equal ratios;
        // only CENTER_CROP moves the point, CENTER_INSIDE falls to default.
        if (pointF == null) {
            return;
        }

        if (mixInput == null || mixOutput == null) {
            return;
        }

        if (mixOutput.getScaleType() == ScaleType.FIT_XY) {
            return;
        }

        // Each ratio is taken height/width or width/height by its own flag, so both are compared
        // in the same orientation before choosing which axis is cropped.
        float inputRatio = isLandscape
                ? ((float) mixInput.getInputHeight() / mixInput.getInputWidth())
                : ((float) mixInput.getInputWidth() / mixInput.getInputHeight());
        float outputRatio = autoRotate
                ? ((float) mixOutput.getOutputHeight() / mixOutput.getOutputWidth())
                : ((float) mixOutput.getOutputWidth() / mixOutput.getOutputHeight());

        if (inputRatio == outputRatio) {
            return;
        }

        float tempX = pointF.x;
        float tempY = pointF.y;
        if (inputRatio < outputRatio) {
            switch (mixOutput.getScaleType()) {
                case CENTER_CROP:
                    // Keeps the center fixed and scales the distance from it by outputRatio /
                    // inputRatio. Example: inputRatio 0.5, outputRatio 1 turns y 0, 0.5, 1 into
                    // -0.5, 0.5, 1.5.
                    tempY = (((1f / outputRatio) + (tempY * 2f - 1f) * (1f / inputRatio)) / (2f / outputRatio));
                    break;
                default:
                    break;
            }
        } else {
            switch (mixOutput.getScaleType()) {
                case CENTER_CROP:
                    // Keeps the center fixed and scales the distance from it by inputRatio /
                    // outputRatio. Example: inputRatio 2, outputRatio 1 turns x 0, 0.5, 1 into
                    // -0.5, 0.5, 1.5.
                    tempX = ((tempX * 2f - 1f) * inputRatio + outputRatio) / (outputRatio * 2f);
                    break;
                default:
                    break;
            }
        }
        pointF.set(tempX, tempY);
    }


    /**
     * 计算传入宽高按照比例扩展后 覆盖外框比例的大小
     */
    public static Size cropSize(int w, int h, int boundW, int boundH) {
        // Grows one side so the result covers the bound ratio, the opposite of fitSize;
        // non-positive input or equal ratios return w and h unchanged. Example: 1080x1080 with a
        // 16:9 bound gives width (int)(1080 * 1.778) = 1920, height 1080.
        Size size = new Size(w, h);
        if (w > 0 && h > 0 && boundW > 0 && boundH > 0) {
            float sourceRatio = (float) w / h;
            float boundRatio = (float) boundW / boundH;
            if (sourceRatio < boundRatio) {
                size.setWidth((int) (h * boundRatio));
                size.setHeight(h);
            } else if (sourceRatio > boundRatio) {
                size.setWidth(w);
                size.setHeight((int) (w / boundRatio));
            }
        }
        return size;
    }
}
