/*
 * Builds a sample general-approval template response by hand, serializes it to JSON and writes it
 * to the log. One static method fills a list of form-field DTOs and attaches it to a template
 * response. The fields cover single-line text bound to user data sources, multi-line text, image,
 * subform and file. It then wraps the template in a REST response carrying status fields and logs
 * the whole object as JSON through GsonHelper and ELog.
 */
package com.taltevo.android.vendor.modual.approval;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormFileDTO;
import com.taltevo.rest.general_approval.GetTemplateByApprovalIdResponse;
import com.taltevo.rest.general_approval.GetTemplateByApprovalIdRestResponse;

import java.util.ArrayList;
import java.util.List;

public class ApprovalTest {


    /**
     * Returns nothing and touches no shared state, so the JSON in the log is the only result a
     * caller can observe.
     */
    public static void generateRestResponse() {

        GetTemplateByApprovalIdResponse response = new GetTemplateByApprovalIdResponse();
        response.setProjectId(1L);
        // Fields are appended in this order, and the list order carries through unchanged into the
        // serialized form-field array.
        List<GeneralFormFieldDTO> formFieldDTOs = new ArrayList<>();
        //姓名
        GeneralFormFieldDTO fieldDTO1 = new GeneralFormFieldDTO();
        fieldDTO1.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
        fieldDTO1.setFieldName("userName");
        fieldDTO1.setFieldDisplayName("用户姓名");
        fieldDTO1.setFieldDesc("请输入姓名！");
        // The flag is a raw byte; ApprovalUtils.isRequired counts it as required only when it
        // equals TrueOrFalseFlag.TRUE's code.
        fieldDTO1.setRequiredFlag((byte) 1);
        fieldDTO1.setDynamicFlag((byte) 1);
        // This code is what ApprovalUtils.getDynamicFieldContent switches on, so it decides which
        // user value is filled in for this field.
        fieldDTO1.setDataSourceType(GeneralFormDataSourceType.USER_NAME.getCode());
        formFieldDTOs.add(fieldDTO1);
        //联系电话
        GeneralFormFieldDTO fieldDTO2 = new GeneralFormFieldDTO();
        fieldDTO2.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
        fieldDTO2.setFieldName("userPhone");
        fieldDTO2.setFieldDisplayName("联系电话");
        fieldDTO2.setFieldDesc("请输入联系电话！");
        fieldDTO2.setRequiredFlag((byte) 1);
        fieldDTO2.setDynamicFlag((byte) 1);
        fieldDTO2.setDataSourceType(GeneralFormDataSourceType.USER_PHONE.getCode());
        formFieldDTOs.add(fieldDTO2);
        //所在企业
        GeneralFormFieldDTO fieldDTO3 = new GeneralFormFieldDTO();
        fieldDTO3.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
        fieldDTO3.setFieldName("userCompany");
        fieldDTO3.setFieldDisplayName("所在企业");
        fieldDTO3.setFieldDesc("请输入所在企业！");
        fieldDTO3.setRequiredFlag((byte) 1);
        fieldDTO3.setDynamicFlag((byte) 1);
        fieldDTO3.setDataSourceType(GeneralFormDataSourceType.USER_COMPANY.getCode());
        formFieldDTOs.add(fieldDTO3);
        //地址详情
        GeneralFormFieldDTO fieldDTO7 = new GeneralFormFieldDTO();
        fieldDTO7.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
        fieldDTO7.setFieldName("userAddress");
        fieldDTO7.setFieldDisplayName("地址详情");
        fieldDTO7.setFieldDesc("请输入地质详情！");
        fieldDTO7.setRequiredFlag((byte) 1);
        fieldDTO7.setDynamicFlag((byte) 1);
        fieldDTO7.setDataSourceType(GeneralFormDataSourceType.USER_ADDRESS.getCode());
        formFieldDTOs.add(fieldDTO7);
        //备注
        GeneralFormFieldDTO fieldDTO4 = new GeneralFormFieldDTO();
        fieldDTO4.setFieldType(GeneralFormFieldType.MULTI_LINE_TEXT.getCode());
        fieldDTO4.setFieldName("remark");
        fieldDTO4.setFieldDisplayName("备注");
        fieldDTO4.setFieldDesc("请输入备注！");
        fieldDTO4.setRequiredFlag((byte) 1);
        // No dynamic flag or data source type is set here, so this field gets no prefill by data
        // source.
        formFieldDTOs.add(fieldDTO4);
        //图片
        GeneralFormFieldDTO fieldDTO5 = new GeneralFormFieldDTO();
        fieldDTO5.setFieldType(GeneralFormFieldType.IMAGE.getCode());
        fieldDTO5.setFieldName("images");
        fieldDTO5.setFieldDisplayName("图片");
        fieldDTO5.setFieldDesc("请上传图片！");
        fieldDTO5.setRequiredFlag((byte) 1);
        formFieldDTOs.add(fieldDTO5);

        //子表格
        GeneralFormFieldDTO fieldDTO11 = new GeneralFormFieldDTO();
        fieldDTO11.setFieldType(GeneralFormFieldType.SUBFORM.getCode());
        fieldDTO11.setFieldName("images");
        fieldDTO11.setFieldDisplayName("图片");
        fieldDTO11.setFieldDesc("请上传图片！");
        fieldDTO11.setRequiredFlag((byte) 1);
        formFieldDTOs.add(fieldDTO11);

        //文件
        GeneralFormFieldDTO fieldDTO6 = new GeneralFormFieldDTO();
        fieldDTO6.setFieldType(GeneralFormFieldType.FILE.getCode());
        fieldDTO6.setFieldName("files");
        fieldDTO6.setFieldDisplayName("文件");
        fieldDTO6.setFieldDesc("请选择文件！");
        fieldDTO6.setRequiredFlag((byte) 1);
        GeneralFormFileDTO formFileDTO = new GeneralFormFileDTO();
        formFileDTO.setLimitCount(5);
        // The per-file limit is 15 × 1024 × 1024 = 15,728,640, computed in int arithmetic well
        // inside the int range.
        formFileDTO.setLimitPerSize(15 * 1024 * 1024);
        formFileDTO.setFileExtension("doc,docx,pdf");
        // The file limits travel as a JSON string in fieldExtra rather than as a nested object, so
        // a reader must parse this string back into GeneralFormFileDTO.
        fieldDTO6.setFieldExtra(GsonHelper.toJson(formFileDTO));
        formFieldDTOs.add(fieldDTO6);

        // Set only after every field has been added, so the template carries the complete list.
        response.setFormFields(formFieldDTOs);

        GetTemplateByApprovalIdRestResponse restResponse = new GetTemplateByApprovalIdRestResponse();
        // The code is an int and the other status fields are strings, all set to the same text.
        restResponse.setErrorCode(200);
        restResponse.setErrorScope("200");
        restResponse.setErrorDescription("200");
        restResponse.setErrorDetails("200");

        restResponse.setResponse(response);

        // Serializes the entire wrapper, including the nested template and its fields, and hands
        // the JSON to ELog with the class name.
        ELog.e(2,ApprovalTest.class.getName(),GsonHelper.toJson(restResponse));

    }


}
