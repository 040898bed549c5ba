<?xml version="1.0" encoding="UTF-8"?>
<!-- Object details for the single-page documentation (detail.html): each object's name and
     schema under an anchor that the object list links to, the objects it calls and that call it,
     linked to their anchors, and its source.

     The input document that HTMLWriter.write is given:
       <SQLDOC>
         <DBN>database name</DBN>
         <PROCEDURES> PROCEDURE... </PROCEDURES>
         <TRIGGERS> TRIGGER... </TRIGGERS>
         <EVENTS> EVENT... </EVENTS>
         <VIEWS> VIEW... </VIEWS>
       </SQLDOC>
     Each PROCEDURE, TRIGGER, EVENT and VIEW holds <NAME>, <SCHEMA> and <SOURCE> (its SQL text),
     and may hold <CALLS> (the objects it calls or triggers) and <CALLEDBY> (the objects that
     call or trigger it), each a list of PROCEDURE, TRIGGER or EVENT elements with NAME and SCHEMA.
     HTMLWriter adds LOCALIZE with the headings before it applies this stylesheet. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:sqldoc="xalan://com.sybase.sqldoc.SQLDoc" exclude-result-prefixes="sqldoc">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:variable name="L" select="/SQLDOC/LOCALIZE"/>

  <xsl:template match="/SQLDOC">
    <html>
      <head><title><xsl:value-of select="DBN"/></title></head>
      <body>
        <xsl:apply-templates select="PROCEDURES/PROCEDURE | TRIGGERS/TRIGGER | EVENTS/EVENT | VIEWS/VIEW"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="PROCEDURE | TRIGGER | EVENT | VIEW">
    <h2><xsl:attribute name="id"><xsl:call-template name="file"/></xsl:attribute><xsl:value-of select="NAME"/> (<xsl:value-of select="SCHEMA"/>)</h2>
    <xsl:apply-templates select="CALLS | CALLEDBY"/>
    <h4><xsl:value-of select="$L/SOURCE"/></h4>
    <pre><xsl:value-of select="SOURCE"/></pre>
    <hr/>
  </xsl:template>

  <xsl:template match="CALLS | CALLEDBY">
    <h4><xsl:value-of select="$L/HEADING[current()/self::CALLS/parent::PROCEDURE]
        | $L/USAGES[current()/self::CALLEDBY/parent::PROCEDURE] | $L/TRREFS[current()/parent::TRIGGER]
        | $L/EVREFS[current()/self::CALLS/parent::EVENT] | $L/EVUSAGES[current()/self::CALLEDBY/parent::EVENT]"/></h4>
    <ul>
      <xsl:for-each select="*">
        <li><a><xsl:attribute name="href">#<xsl:call-template name="file"/></xsl:attribute><xsl:value-of select="NAME"/></a>
          (<xsl:value-of select="SCHEMA"/>)</li>
      </xsl:for-each>
    </ul>
  </xsl:template>

  <!-- The file name that HTMLWriter writes the object's page under; also its anchor in detail.html. -->
  <xsl:template name="file">
    <xsl:value-of select="sqldoc:composeFilenameForDBObject(string(SCHEMA), string(NAME),
        substring-before(substring-after(' PROCEDURE: TRIGGER:tr EVENT:ev VIEW:vi ', concat(' ', name(), ':')), ' '))"/>
  </xsl:template>
</xsl:stylesheet>
